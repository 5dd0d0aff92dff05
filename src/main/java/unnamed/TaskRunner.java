/*
 * Runs one of several unrelated tasks on target, with caseId choosing the task, so target must be
 * of the type that case casts it to. Case 0 reposts itself on the next animation frame while
 * auto-scrolling continues, and case 7 reposts itself through the activity's handler every 1000
 * ms. Case 12 is posted by TypefaceApplier.dispatchOnMain and so runs on the main thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rp.magicplay.MainActivity;

public final class TaskRunner implements Runnable {
    public final int caseId;

    public final Object target;

    public TaskRunner(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                AutoScroller autoScroller = (AutoScroller) target;

                if (autoScroller.animating) {
                    RampScroller scroller = autoScroller.scroller;

                    // A pending reset restarts the ramp at the current time; stopTime -1 means no
                    // stop has been requested yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }

                    // Scrolling ends only after a stop time was set and its ramp-down period has
                    // also elapsed.
                    boolean finished = scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration;
                    if (!finished && autoScroller.shouldAnimate()) {
                        View view = autoScroller.target;

                        // A single ACTION_CANCEL is sent so the view stops treating the ongoing
                        // touch as its own gesture once auto-scrolling takes over.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }

                        if (scroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(currentTime);
                        long elapsed = currentTime - scroller.deltaTime;
                        scroller.deltaTime = currentTime;

                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 for v = 0.5;
                        // with elapsed 16 ms, value 0.5 and deltaY 0.5 this gives 16 × 1.0 × 0.5 =
                        // 8, and the int cast truncates any fraction toward zero.
                        int dy = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.deltaY);
                        ListScrollHelper.scrollBy(autoScroller.scrollTarget, dy);
                        ViewApi16.postOnAnimation(view, this);
                    } else {
                        // Clearing the flag ends the loop, because this branch does not repost the
                        // task.
                        autoScroller.animating = false;
                    }
                }
                return;
            case 1:
                Object value = ((ValueHolder) target).value;
                return;
            case 2:
                try {
                    androidx.activity.a.d((HostActivity) target);
                } catch (IllegalStateException e) {
                    // Only the exact "after onSaveInstanceState" failure is ignored; any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 3:
                ContainerDrawable drawableContainer = (ContainerDrawable) target;
                drawableContainer.animate(true);
                // Invalidation is needed so the new animation state is actually redrawn.
                drawableContainer.invalidateSelf();
                return;
            case 4:
                StatefulView statefulView = (StatefulView) target;
                statefulView.pendingStateUpdate = null;
                statefulView.drawableStateChanged();
                return;
            case 5:
                FastScrollController controller = (FastScrollController) target;
                int i = controller.animationState;
                ValueAnimator valueAnimator = controller.showHideAnimator;
                // State 1 cancels the running animator before reusing it, state 2 goes straight
                // on, and any other state leaves the animator alone.
                if (i == 1) {
                    valueAnimator.cancel();
                } else {
                    if (i != 2) {
                        return;
                    }
                }
                controller.animationState = 3;
                // Fades from whatever value the animator has reached down to 0 over 500 ms, so an
                // interrupted show does not jump.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 6:
                StateUpdater stateUpdater = (StateUpdater) target;
                stateUpdater.update(true);
                return;
            case 7:
                MainActivity main = (MainActivity) target;
                Player player = main.player;

                if (player != null) {
                    main.lastPosition = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // A non-positive duration, such as an unknown one, is stored as 0.
                    main.lastDuration = duration > 0 ? duration : 0;
                    if (player.isPlaying()) {
                        main.runJavascript("if(window.PLAYER&&window.PLAYER.androidPlayerTimeUpdate)window.PLAYER.androidPlayerTimeUpdate()");
                    }
                }
                // The task reposts itself even when there is no player, so polling keeps running
                // until the handler's callbacks are removed.
                main.handler.postDelayed(this, 1000);
                return;
            case 8:
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) target;
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only after a
                // pause was sent and no activity is started.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    tracker.registry.d(LifecycleEvent.ON_PAUSE);
                }

                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    tracker.registry.d(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            case 9:
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) target;
                manager.t0();
                return;
            case 12:
                // The font request gave nothing: apply the default typeface.
                ((TypefaceApplier) target).applyFont(Typeface.DEFAULT);
                return;
            // Any caseId without its own case, such as 10, 11 or 13, treats target as a Toolbar; a
            // null at either step skips showing the overflow menu.
            default:
                Toolbar toolbar = (Toolbar) target;
                ActionMenuView menuView = toolbar.a;
                if (menuView != null) {
                    OverflowMenuPresenter presenter = menuView.t;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
        }
    }

    /**
     * The second argument is ignored and caseId is always 1.
     */
    public TaskRunner(ValueHolder holder, int ignored) {
        this.caseId = 1;
        this.target = holder;
    }
}
