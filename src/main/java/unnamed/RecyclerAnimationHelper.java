/*
 * Removes RecyclerView children and queues disappear or persist animations through the view's
 * animator, cast to ItemMoveAnimator. Each animate method marks the holder non-recyclable. It then
 * either requests a move or resets the holder into a pending list, and calls P() when anything was
 * queued.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnimationHelper {
    public final RecyclerView recyclerView;

    public RecyclerAnimationHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Detach notification and animation clearing happen before removal; removeViewAt runs even
     * when no child exists at index.
     */
    public void removeChildAt(int index) {
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            RecyclerView.ViewHolder holder = RecyclerView.G(child);
            RecyclerView.Adapter adapter = recyclerView.m;
            if (adapter != null && holder != null) {
                adapter.onViewDetachedFromWindow(holder);
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void animateDisappearance(RecyclerView.ViewHolder viewHolder, HolderBounds preInfo, HolderBounds postInfo) {
        recyclerView.c.l(viewHolder);
        recyclerView.e(viewHolder);
        viewHolder.setIsRecyclable(false);
        ItemMoveAnimator animator = (ItemMoveAnimator) recyclerView.L;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View view = viewHolder.itemView;
        int newLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int newTop = postInfo == null ? view.getTop() : postInfo.top;
        boolean animated;
        // A null postInfo means the current left and top. A live holder moved from (0,0) to
        // (0,120) is laid out there before animateMove, while unmoved or removed holders go to
        // pendingRemovals.
        if (!viewHolder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            animated = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);
            animated = true;
        }
        if (animated) {
            recyclerView.P();
        }
    }

    public void animatePersistence(RecyclerView.ViewHolder viewHolder, HolderBounds preInfo, HolderBounds postInfo) {
        viewHolder.setIsRecyclable(false);
        ItemMoveAnimator animator = (ItemMoveAnimator) recyclerView.L;
        boolean invalidate;
        // postInfo must be non-null whenever preInfo is. A null preInfo or equal positions hide
        // the view with alpha 0 and queue it in pendingAdditions; pre (10,20) and post (10,50)
        // request a move instead.
        if (preInfo == null || ((preInfo.left == postInfo.left && preInfo.top == postInfo.top))) {
            animator.resetAnimation(viewHolder);

            viewHolder.itemView.setAlpha(0f);
            animator.pendingAdditions.add(viewHolder);
            invalidate = true;
        } else {
            invalidate = animator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left,
                    postInfo.top);
        }

        if (invalidate) {
            recyclerView.P();
        }
    }
}
