package unnamed;

public final class RampScroller {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public int deltaY;

    /** 0 before start, up to 0.5 over the ramp-up, then from stopValue up to 1 over the ramp-down. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        // stopTime of 0 or less means not stopped. With 500 ms ramps, 250 ms after start gives
        // 0.25; 250 ms after stop with stopValue 0.5 gives 0.75.
        if (stopTime <= 0 || time < stopTime) {
            return 0.5f * Math.min(1f, (time - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1f - stopValue) * Math.min(1f, (time - stopTime) / (float) rampDownDuration);
    }
}
