// Stands in here for androidx.appcompat's ActionMenuView, which Maven Central does not serve.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.OverflowMenuPresenter;

/**
 * Extends LinearLayout here; androidx's ActionMenuView extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public OverflowMenuPresenter t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
