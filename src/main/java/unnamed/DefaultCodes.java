package unnamed;

/**
 * Holds one int, set to zero at class initialization.
 */
public final class DefaultCodes {
    /** Assigned in the static block, so reading it initializes the class. */
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}
