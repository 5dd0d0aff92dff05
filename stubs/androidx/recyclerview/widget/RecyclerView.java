// Stands in here for androidx.recyclerview's RecyclerView, which Maven Central does not serve.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class RecyclerView extends ViewGroup {
    static final WeakHashMap<View, ViewHolder> holders = new WeakHashMap<>();

    public Adapter m;
    public final Recycler c = new Recycler();
    public ItemAnimator L;
    boolean animationsPosted;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view. */
    public static ViewHolder G(View child) {
        return holders.get(child);
    }

    /** Adds the holder's view as a child if it is not one. */
    public final void e(ViewHolder holder) {
        if (holder.itemView.getParent() != this) {
            addView(holder.itemView);
        }
    }

    /** Posts the item animator's pending animations, once. */
    public final void P() {
        if (!animationsPosted && L != null) {
            animationsPosted = true;
            post(() -> {
                animationsPosted = false;
                L.runPendingAnimations();
            });
        }
    }

    /**
     * Lays out no children, unlike RecyclerView, which places them through its layout manager.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class ViewHolder {
        public final View itemView;
        public boolean removed;
        public boolean recyclable = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // Accepts a null itemView; RecyclerView throws.
            holders.put(itemView, this);
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        public final boolean isRemoved() {
            return removed;
        }
    }

    public static class Adapter {
        public void onViewDetachedFromWindow(ViewHolder holder) {
        }
    }

    public static final class Recycler {
        public final ArrayList<ViewHolder> scrap = new ArrayList<>();

        /** Drops the holder from the scrap list. */
        public final void l(ViewHolder holder) {
            scrap.remove(holder);
        }
    }

    public abstract static class ItemAnimator {
        public abstract void runPendingAnimations();
    }
}
