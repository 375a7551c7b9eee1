/*
 * Builds ValueAnimators for views and holds two small lookup helpers. Each animator factory sets
 * the given duration and interpolator and attaches a listener from the animation package that
 * receives the view, the duration and the interpolator. The animators are returned unstarted, so
 * the caller must start them. A shared singleton instance serves the i6_2 interface, whose zza
 * method always throws.
 */
package ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import animation.ArgbUpdateListener;
import animation.FloatAnimatorListener;
import animation.FloatFadeListener;
import animation.FloatRotationListener;
import animation.FloatScaleListener;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import u1.i6_2;

public final class AnimatorHelper implements i6_2 {
   public static final AnimatorHelper instance = new AnimatorHelper();

   // Bit 8 of flags selects a LinearInterpolator instead of the given one.
   public static ValueAnimator animateColor(ImageView view, int startValue, int endValue, long duration, Interpolator interpolator, int flags) {
      // The override runs before the null check, so with this bit set a null interpolator argument
      // is accepted.
      if ((flags & 8) != 0) {
         interpolator = new LinearInterpolator();
      }

      Intrinsics.checkNotNullParameter(interpolator, "animationInterpolator");
      // ArgbEvaluator blends the packed ARGB ints channel by channel rather than as plain
      // integers.
      ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startValue, endValue);
      // ValueAnimator takes the duration in milliseconds; a negative value makes it throw
      // IllegalArgumentException.
      animator.setDuration(duration);
      animator.setInterpolator(interpolator);
      animator.addUpdateListener(new ArgbUpdateListener(view, duration, interpolator));
      return animator;
   }

   /**
    * Unlike animateColor, no null check is made on the interpolator here.
    */
   public static final ValueAnimator animateFloat(View view, float startValue, float endValue, long duration, Interpolator animationInterpolator) {
      ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      animator.addUpdateListener(new FloatFadeListener(view, duration, animationInterpolator));
      return animator;
   }

   // Returns the boxed class for a primitive type, otherwise the class itself.
   public static final Class toWrapperClass(KClass kClass) {
      Intrinsics.checkNotNullExpressionValue(kClass, "<this>");
      // This cast throws ClassCastException for any KClass that is not a ClassReference.
      Class type = ((ClassReference)kClass).getJClass();
      // Non-primitive classes, such as Integer.class itself, fall through and are returned
      // unchanged.
      if (type.isPrimitive()) {
         switch(type.getName()) {
         case "byte":
            type = Byte.class;
            break;
         case "short":
            type = Short.class;
            break;
         case "int":
            type = Integer.class;
            break;
         case "long":
            type = Long.class;
            break;
         case "float":
            type = Float.class;
            break;
         case "double":
            type = Double.class;
            break;
         case "boolean":
            type = Boolean.class;
            break;
         case "char":
            type = Character.class;
            break;
         case "void":
            type = Void.class;
         }
      }

      return type;
   }

   public static final ValueAnimator animateFloatWithUpdate(View view, float startValue, float endValue, long duration, Interpolator animationInterpolator) {
      ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      // This listener and the scale listener below also receive the animator, unlike the fade and
      // rotation ones.
      animator.addUpdateListener(new FloatAnimatorListener(animator, view, duration, animationInterpolator));
      return animator;
   }

   public static final ValueAnimator animateFloatWithScale(View view, float startValue, float endValue, long duration, Interpolator animationInterpolator) {
      ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      animator.addUpdateListener(new FloatScaleListener(animator, view, duration, animationInterpolator));
      return animator;
   }

   public static final ValueAnimator animateFloatWithRotation(View view, float startValue, float endValue, long duration, Interpolator animationInterpolator) {
      ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      animator.addUpdateListener(new FloatRotationListener(view, duration, animationInterpolator));
      return animator;
   }

   @Override
   public Object zza() {
      // Calling this always throws IllegalStateException, with no message.
      throw new IllegalStateException();
   }

   // Maps a zero-based index to one of the values 1..3; unknown indexes give 1.
   public static int valueOfIndex(int index) {
      // The values are rebuilt on each call; position i holds i + 1.
      int[] values = new int[]{1, 2, 3};
      for(int i = 0; i < values.length; ++i) {
         int value = values[i];
         // A value matches when it is one above the index: index 0 gives 1 and index 2 gives 3,
         // while index 5 or -1 matches nothing and falls through to 1.
         if (value - 1 == index) {
            return value;
         }
      }

      return 1;
   }
}
