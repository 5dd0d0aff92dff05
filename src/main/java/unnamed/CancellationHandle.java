/*
 * One operation that can be cancelled; BackCallback keeps a list of them.
 */
package unnamed;

public interface CancellationHandle {
    void cancel();
}
