package unnamed;

/**
 * Has no state and one shared instance, created when the class loads.
 */
public final class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
