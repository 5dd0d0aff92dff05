package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A plain View with a slot for a pending state update; its drawableStateChanged only calls View's
 * version and is made public.
 */
public final class StatefulView extends View {
    public Runnable pendingStateUpdate;

    public StatefulView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
