package unnamed;

/**
 * Has no state and one shared instance, created when the class loads.
 */
public final class DefaultOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
