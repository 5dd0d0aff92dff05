package unnamed;

import android.view.View;
import android.widget.ListView;

public final class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final RampScroller scroller = new RampScroller();
    public final View target;
    public final ListView scrollTarget;

    public AutoScroller(ListView list) {
        this.target = list;
        this.scrollTarget = list;
    }

    /** Whether the list can still scroll in the direction of the scroller's deltaY. */
    public boolean shouldAnimate() {
        int deltaY = scroller.deltaY;
        // Zero deltaY never animates; a positive one checks downward (1), a negative one upward
        // (-1).
        return deltaY != 0 && scrollTarget.canScrollList(deltaY > 0 ? 1 : -1);
    }
}
