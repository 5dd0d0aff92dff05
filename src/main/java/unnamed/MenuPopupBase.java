/*
 * Collects MenuModel objects and, on show, builds a vertical list of TextViews from them, with
 * titles only when showTitle is set. It wraps the list in a focusable PopupWindow and drops it
 * from anchorView using the stored offsets and gravity. The setters only store values, so they
 * take effect at the next show. When the window closes, dismissListener is told first and then
 * callback once per menu. StandardPopup starts with one menu and CascadingPopup with none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A PopupWindow listing the item titles of the added menus, shown at the anchor. */
public abstract class MenuPopupBase {
    public final Context context;
    /**
     * addMenu keeps it free of duplicates, but MenuModel has no equals of its own, so only the
     * same instance counts as a duplicate.
     */
    public final List<MenuModel> menus = new ArrayList<>();
    public View anchorView;
    public PopupDismissListener dismissListener;
    public PopupCallback callback;
    public boolean overlapAnchor;
    public int gravity;
    public boolean showTitle;
    public int horizontalOffset;
    public int verticalOffset;
    /**
     * Applied to the window only when non-null.
     */
    public Rect epicenterBounds;
    /**
     * Null until the first show; each show replaces it with a new window.
     */
    public PopupWindow window;

    public MenuPopupBase(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    public void addMenu(MenuModel menu) {
        if (!menus.contains(menu)) {
            menus.add(menu);
        }
    }

    public void setOnDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHorizontalOffset(int x) {
        this.horizontalOffset = x;
    }

    public void setVerticalOffset(int y) {
        this.verticalOffset = y;
    }

    public boolean isShowing() {
        // False before the first show and after the window is dismissed.
        return window != null && window.isShowing();
    }

    /**
     * Example: menus File (items Open and Save) and Edit (item Undo) with showTitle set give the
     * rows File, Open, Save, Edit, Undo; without showTitle they give Open, Save, Undo.
     */
    public void show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (MenuModel menu : menus) {
            if (showTitle) {
                addText(list, menu.title);
            }
            for (String item : menu.items) {
                addText(list, item);
            }
        }
        // WRAP_CONTENT fits the popup to its longest row, and focusable true lets the window take
        // key input, so back dismisses it.
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOverlapAnchor(overlapAnchor);
        if (epicenterBounds != null) {
            window.setEpicenterBounds(epicenterBounds);
        }
        window.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            if (callback != null) {
                for (MenuModel menu : menus) {
                    callback.onCloseMenu(menu);
                }
            }
        });
        // The offsets are in pixels from the anchor, and gravity picks which anchor edge the popup
        // lines up with.
        window.showAsDropDown(anchorView, horizontalOffset, verticalOffset, gravity);
    }

    private void addText(LinearLayout list, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        list.addView(view);
    }
}
