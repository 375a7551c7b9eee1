/*
 * Drives a view's vertical translation from a float animator stored at construction.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Moves the view vertically: its translation Y follows the value of the animator it was made for.
 */
public final class FloatAnimatorListener extends ViewUpdateListener {
    public final ValueAnimator animator;

    public FloatAnimatorListener(ValueAnimator animator, View view, long duration, Interpolator interpolator) {
        super(view, duration, interpolator);
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator, not the animation argument. If this listener is attached to a
        // different animator, the view still follows the one given at construction.
        view.setTranslationY((Float) animator.getAnimatedValue());
    }
}
