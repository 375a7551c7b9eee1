/*
 * Fades a view by copying each float animator value into its alpha.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Sets the view's alpha to each animated value.
 */
public final class FloatFadeListener extends ViewUpdateListener {

    public FloatFadeListener(View view, long duration, Interpolator interpolator) {
        super(view, duration, interpolator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values must be Floats, for example from ValueAnimator.ofFloat(0f, 1f) for a fade-in,
        // where 0 is fully transparent and 1 opaque.
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
