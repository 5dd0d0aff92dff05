package unnamed;

/**
 * Holds resumed and started counts, flags recording whether pause and stop were sent, and a
 * registry of events.
 */
public final class ProcessLifecycleTracker {
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
