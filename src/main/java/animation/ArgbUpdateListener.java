/*
 * Animates an ImageView's tint by passing each ARGB value from the animator to
 * ImageUtils.setTintColor.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import ui.ImageUtils;

/**
 * Tints the image with each animated ARGB colour.
 */
public final class ArgbUpdateListener extends ViewUpdateListener {

    public ArgbUpdateListener(ImageView view, long duration, Interpolator interpolator) {
        super(view, duration, interpolator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofArgb does; a Float value
        // would throw ClassCastException here.
        ImageUtils.setTintColor((ImageView) view, (Integer) animation.getAnimatedValue());
    }
}
