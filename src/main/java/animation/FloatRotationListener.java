/*
 * Turns a view by copying each float animator value into its rotation.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Sets the view's rotation, in degrees, to each animated value.
 */
public final class FloatRotationListener extends ViewUpdateListener {

    public FloatRotationListener(View view, long duration, Interpolator interpolator) {
        super(view, duration, interpolator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // An animator running from 0f to 360f turns the view one full turn about its pivot.
        view.setRotation((Float) animation.getAnimatedValue());
    }
}
