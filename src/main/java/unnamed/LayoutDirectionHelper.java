package unnamed;

import android.view.View;

/**
 * A static wrapper that returns a view's resolved layout direction, LTR or RTL.
 */
public final class LayoutDirectionHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
