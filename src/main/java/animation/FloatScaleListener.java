/*
 * Scales a view uniformly from a float animator stored at construction.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Scales the view on both axes by the value of the animator it was made for.
 */
public final class FloatScaleListener extends ViewUpdateListener {
    public final ValueAnimator animator;

    public FloatScaleListener(ValueAnimator animator, View view, long duration, Interpolator interpolator) {
        super(view, duration, interpolator);
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Read from the stored animator, not from the animation argument, so the listener follows
        // only the animator it was built for.
        float scale = (Float) animator.getAnimatedValue();
        view.setScaleX(scale);
        // Both axes get the same factor, so 0.5 halves the width and height about the pivot while
        // keeping the aspect ratio.
        view.setScaleY(scale);
    }
}
