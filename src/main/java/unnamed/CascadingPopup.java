/*
 * A MenuPopupBase that starts with no menus; its style and overflow arguments are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class CascadingPopup extends MenuPopupBase {
    public CascadingPopup(Context context, View anchorView, int defStyleAttr, boolean overflowOnly) {
        super(context, anchorView);
    }
}
