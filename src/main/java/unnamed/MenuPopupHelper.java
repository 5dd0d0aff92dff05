/*
 * Builds a menu popup lazily and shows it: settings held in fields are copied into the popup only
 * when getPopup first creates it, and that instance is reused until dismiss clears it. The
 * display's smaller side picks a cascading or standard popup, and showAt can place the popup at a
 * point with an epicenter rectangle around it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.rp.magicplay.R;

public class MenuPopupHelper {
    public final Context context;
    public final int defStyleAttr;
    public final MenuModel menu;

    public final boolean overflowOnly;

    public View anchorView;

    public int dropDownGravity = Gravity.START;

    public PopupCallback callback;

    public PopupDismissListener dismissListener;

    public boolean overlapAnchor;

    public MenuPopupBase popup;

    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    public MenuPopupHelper(int defStyleAttr, MenuModel menu, Context context, View anchorView, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
    }

    public final MenuPopupBase getPopup() {
        if (popup == null) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            final Point point = new Point();
            DisplayHelper.getSize(display, point);
            final MenuPopupBase cascadingMenuPopup;
            // For a 1080x1920 display and a dimension of 720 px, min 1080 >= 720 builds a
            // CascadingPopup; smaller screens get a StandardPopup.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                cascadingMenuPopup = new CascadingPopup(context, anchorView, defStyleAttr, overflowOnly);
            } else {
                cascadingMenuPopup = new StandardPopup(defStyleAttr, menu, context, anchorView, overflowOnly);
            }
            cascadingMenuPopup.addMenu(menu);
            cascadingMenuPopup.setOnDismissListener(internalDismissListener);
            cascadingMenuPopup.setAnchorView(anchorView);
            // callback, overlapAnchor and dropDownGravity are read only here, so later changes
            // reach the popup only after dismiss nulls it.
            cascadingMenuPopup.setCallback(callback);
            cascadingMenuPopup.setOverlapAnchor(overlapAnchor);
            cascadingMenuPopup.setGravity(dropDownGravity);
            this.popup = cascadingMenuPopup;
        }
        return popup;
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Dropping the reference makes the next getPopup or showAt build a fresh popup with current
     * settings.
     */
    public void dismiss() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopupBase popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // Right-resolved gravity shifts x by the anchor width: a 200 px anchor and x = 500
            // give an offset of 300. Without useOffsets the popup keeps its existing offsets.
            if ((Gravity.getAbsoluteGravity(dropDownGravity,
                            LayoutDirectionHelper.getLayoutDirection(anchorView))
                            & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            final float density = context.getResources().getDisplayMetrics().density;
            // Density 2.0 gives a half size of 48, so the epicenter is a 96x96 rectangle centred
            // on the adjusted point.
            final int halfSize = (int) (density * 48 / 2f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }
}
