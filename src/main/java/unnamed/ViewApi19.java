/*
 * Reports whether a view is attached to a window by asking the view itself.
 */
package unnamed;

import android.view.View;

public final class ViewApi19 {
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
