/*
 * Queues removals, additions and moves for a RecyclerView and starts them all together in
 * runPendingAnimations. animateMove first shifts the view back to its old place with a
 * translation. The run then animates that translation to zero, so the item slides into its new
 * slot.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemMoveAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // An unchanged position needs no animation, so returning false tells RecyclerView that
        // nothing was queued.
        if (fromX == toX && fromY == toY) {
            return false;
        }
        View view = holder.itemView;
        // Example: a move from y 200 to y 50 gives translationY 150, so the view still appears at
        // y 200 until the animation brings the translation to 0.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            holder.itemView.animate().alpha(0f);
        }
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            holder.itemView.animate().alpha(1f);
        }
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            holder.itemView.animate().translationX(0f).translationY(0f);
        }
        // Cleared once the animations have started, so the next layout pass queues fresh holders
        // while the started animations keep running.
        pendingRemovals.clear();
        pendingAdditions.clear();
        pendingMoves.clear();
    }
}
