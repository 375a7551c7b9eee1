/*
 * Tests AnimatorHelper's factory methods, which return ValueAnimators bound to a view, and its
 * class-boxing and index helpers. run() starts an animator and advances Robolectric's paused main
 * looper past its duration, so the end value is on the view when the assertions read it. The
 * interpolator test builds animators without running them and only inspects which interpolator
 * each one got.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import kotlin.jvm.internal.ClassReference;

@RunWith(RobolectricTestRunner.class)
public class AnimatorHelperTest {
    private final Interpolator interpolator = new AccelerateInterpolator();
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    /** Starts the animator and lets it run its whole duration on the main looper. */
    private static void run(ValueAnimator animator) {
        animator.start();
        // The 50 ms beyond the duration gives the looper's animation frames a margin to deliver
        // the final value before isRunning is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(animator.getDuration() + 50));
        assertFalse(animator.isRunning());
    }

    @Test
    public void startedAnimatorsMoveTheirView() {
        run(AnimatorHelper.animateColor(view, Color.RED, Color.BLUE, 200, interpolator, 0));
        // The color animator works through the image tint list, whose default color ends as the
        // end value.
        assertEquals(Color.BLUE, ImageViewCompat.getImageTintList(view).getDefaultColor());

        run(AnimatorHelper.animateFloat(view, 1f, 0.25f, 200, interpolator));
        assertEquals(0.25f, view.getAlpha(), 0f);

        run(AnimatorHelper.animateFloatWithUpdate(view, 0f, 40f, 200, interpolator));
        assertEquals(40f, view.getTranslationY(), 0f);

        run(AnimatorHelper.animateFloatWithScale(view, 1f, 1.5f, 200, interpolator));
        // One animator drives both scale axes to the same value.
        assertEquals(1.5f, view.getScaleX(), 0f);
        assertEquals(1.5f, view.getScaleY(), 0f);

        run(AnimatorHelper.animateFloatWithRotation(view, 0f, 90f, 200, interpolator));
        assertEquals(90f, view.getRotation(), 0f);
    }

    @Test
    public void colorFlagsChooseTheInterpolator() {
        // With flag 0 the given interpolator is kept. Flag 8 replaces it with a LinearInterpolator
        // whatever is passed, even null. A null interpolator with flag 0 throws, so callers must
        // pass one unless they set flag 8.
        assertSame(interpolator, AnimatorHelper.animateColor(view, 0, 1, 10, interpolator, 0).getInterpolator());
        assertTrue(AnimatorHelper.animateColor(view, 0, 1, 10, interpolator, 8).getInterpolator()
                instanceof LinearInterpolator);
        assertTrue(AnimatorHelper.animateColor(view, 0, 1, 10, null, 8).getInterpolator()
                instanceof LinearInterpolator);
        assertThrows(NullPointerException.class, () -> AnimatorHelper.animateColor(view, 0, 1, 10, null, 0));
    }

    @Test
    public void toWrapperClassBoxesPrimitivesOnly() {
        // Primitive class references, void included, map to their wrapper class; a reference type
        // comes back unchanged, and a null argument throws.
        assertEquals(Integer.class, AnimatorHelper.toWrapperClass(new ClassReference(int.class)));
        assertEquals(Character.class, AnimatorHelper.toWrapperClass(new ClassReference(char.class)));
        assertEquals(Void.class, AnimatorHelper.toWrapperClass(new ClassReference(void.class)));
        assertEquals(String.class, AnimatorHelper.toWrapperClass(new ClassReference(String.class)));
        assertThrows(NullPointerException.class, () -> AnimatorHelper.toWrapperClass(null));
    }

    @Test
    public void valueOfIndexMapsZeroToTwoAndDefaultsToOne() {
        // Indices 0 to 2 give their value plus one. Anything outside that range, below or above,
        // falls back to 1, the same value index 0 gives.
        assertEquals(1, AnimatorHelper.valueOfIndex(0));
        assertEquals(2, AnimatorHelper.valueOfIndex(1));
        assertEquals(3, AnimatorHelper.valueOfIndex(2));
        assertEquals(1, AnimatorHelper.valueOfIndex(3));
        assertEquals(1, AnimatorHelper.valueOfIndex(-1));
    }
}
