/*
 * Places the PlayerView at a rectangle the page gives in its own reference size, scaled to the
 * screen's size in pixels.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.rp.magicplay.MainActivity;

public final class PlayerPositionAction implements Runnable {
    public final MainActivity activity;

    public final int refWidth;

    public final int refHeight;

    public final int x;

    public final int y;

    public final int w;

    public final int h;

    public PlayerPositionAction(MainActivity activity, int refWidth, int refHeight, int x, int y, int w, int h) {
        this.activity = activity;
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public final void run() {
        // Scales from the page's refWidth x refHeight space; a zero reference leaves that axis as is.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: a 1920x1080 screen with a 960x540 reference gives sx = sy = 2, so x 100 and w
        // 320 become a leftMargin of 200 and a width of 640.
        float sx = refWidth == 0 ? 1 : (float) metrics.widthPixels / refWidth;
        float sy = refHeight == 0 ? 1 : (float) metrics.heightPixels / refHeight;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(w * sx), Math.round(h * sy));
        params.leftMargin = Math.round(x * sx);
        params.topMargin = Math.round(y * sy);
        // ActivityUiAction kind 7 later replaces these params to make the player fill its parent
        // again.
        activity.playerView.setLayoutParams(params);
    }
}
