/*
 * Shows a menu as an overflow popup from a view, creating the MenuPopupHelper on first use and
 * reusing it afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowMenuPresenter {
    public final Context context;
    public final MenuModel menu;
    public final View view;
    public MenuPopupHelper popupHelper;

    public OverflowMenuPresenter(Context context, MenuModel menu, View view) {
        this.context = context;
        this.menu = menu;
        this.view = view;
    }

    public boolean showOverflowMenu() {
        if (popupHelper == null) {
            popupHelper = new MenuPopupHelper(0, menu, context, view, true);
        }
        // Returns false without showing it again when the popup is already up, and true once
        // showAt has been called.
        if (popupHelper.isShowing()) {
            return false;
        }
        popupHelper.showAt(0, 0, false, false);
        return true;
    }
}
