package unnamed;

/**
 * Supplies a value on each call; callers cast the Object themselves.
 */
public interface ObjectSupplier {
    Object get();
}
