/*
 * Shared base of the update listeners, holding the target view plus a duration and interpolator.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.View;

/**
 * Base of the update listeners: keeps the view that is moved, and the duration and interpolator its
 * animator runs with.
 */
abstract class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final long duration;
    /**
     * duration and interpolator are only stored; nothing here applies them to an animator.
     */
    public final Interpolator interpolator;

    ViewUpdateListener(View view, long duration, Interpolator interpolator) {
        this.view = view;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
