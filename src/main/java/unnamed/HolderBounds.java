/*
 * An immutable pair of left and top coordinates.
 */
package unnamed;

public final class HolderBounds {
    public final int left;
    public final int top;

    public HolderBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
