/*
 * Forwards a runnable to View.postOnAnimation so it runs on the next animation frame.
 */
package unnamed;

import android.view.View;

public final class ViewApi16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
