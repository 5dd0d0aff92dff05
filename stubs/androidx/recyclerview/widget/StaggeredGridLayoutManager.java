// Stands in here for androidx.recyclerview's StaggeredGridLayoutManager, which Maven Central does not serve.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    /** Where each span's row of items ends. */
    public int[] spanEnds = new int[0];
    public boolean hasGaps;

    /** Checks the span rows for gaps: spans that do not end on the same line. */
    public final boolean t0() {
        hasGaps = false;
        for (int end : spanEnds) {
            hasGaps |= end != spanEnds[0];
        }
        return hasGaps;
    }
}
