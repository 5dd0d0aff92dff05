package unnamed;

public abstract class Constants {
    /**
     * Always 0; the static block assigns nothing else.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Reading these fields makes sure their classes are initialized.
        DefaultConfig config = DefaultConfig.INSTANCE;
        int code = DefaultCodes.VALUE;
        DefaultOptions options = DefaultOptions.INSTANCE;
    }
}
