package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A MenuPopupBase that starts with the given menu added; its style and overflow arguments are
 * ignored.
 */
public final class StandardPopup extends MenuPopupBase {
    public StandardPopup(int defStyleAttr, MenuModel menu, Context context, View anchorView, boolean overflowOnly) {
        super(context, anchorView);
        addMenu(menu);
    }
}
