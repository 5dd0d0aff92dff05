/*
 * Passes a PopupWindow dismissal on to MenuPopupHelper.dismiss; MenuPopupBase calls onDismiss
 * itself from its own window listener.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public PopupDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
