package unnamed;

/**
 * Stores the last boolean passed to update and has no other effect.
 */
public final class StateUpdater {
    public boolean state;

    public void update(boolean state) {
        this.state = state;
    }
}
