/*
 * Wraps one drawable and fades it in by raising its alpha from 0 to 255 between construction and
 * fadeEnd. animate sets the alpha for the current time and, when asked, schedules animationTask to
 * run about 16 ms later. Bounds and drawing go straight to the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Draws its current drawable, fading it in over fadeDuration ms. */
public final class ContainerDrawable extends Drawable {
    public final Drawable current;
    public final int fadeDuration;
    /**
     * Fixed at construction, so the fade is timed from when the object is built, not from when it
     * is first drawn.
     */
    public final long fadeEnd;
    public final Runnable animationTask = new TaskRunner(3, this);

    public ContainerDrawable(Drawable current, int fadeDuration) {
        this.current = current;
        this.fadeDuration = fadeDuration;
        this.fadeEnd = SystemClock.uptimeMillis() + fadeDuration;
    }

    public void animate(boolean schedule) {
        long now = SystemClock.uptimeMillis();
        boolean unfinished = now < fadeEnd;
        // Example: with fadeDuration 300 and 150 ms left, the alpha is 255 - 150*255/300 = 128.
        // With fadeDuration 0, fadeEnd is the construction time, so unfinished is false and the
        // division never runs.
        current.setAlpha(unfinished ? (int) (255 - (fadeEnd - now) * 255 / fadeDuration) : 255);
        if (unfinished && schedule) {
            // scheduleSelf only takes effect when a Callback is set, such as a View hosting this
            // drawable; 16 ms is about one frame at 60 Hz.
            scheduleSelf(animationTask, now + 16);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        current.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        current.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
