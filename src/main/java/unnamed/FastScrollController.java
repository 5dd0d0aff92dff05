/*
 * Holds an animation state and a float animator from 0 to 1 for showing and hiding.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FastScrollController {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
}
