/*
 * Collects small ImageView, Binder and equality helpers behind a singleton that also serves the
 * d2_2 interface by delegating to db.d. The static helpers share no state.
 */
package ui;

import android.content.res.ColorStateList;
import android.os.Binder;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import kotlin.jvm.internal.Intrinsics;

import u1.db;
import u1.j5_2;

import y1.d2_2;

public final class ImageUtils implements d2_2 {
   public static final ImageUtils instance = new ImageUtils();

   @Override
   public Object zza_3() {
      return db.d.zza().zza();
   }

   public static final void setTintColor(ImageView view, int color) {
      Intrinsics.checkNotNullParameter(view, "$this$setTintColor");
      // ColorStateList.valueOf gives one color for every view state, so pressed or disabled states
      // get the same tint.
      ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
   }

   // Retries with the calling identity cleared when the first call is denied.
   public static Object callWithoutCallingIdentity(j5_2 supplier) {
      Object result;
      try {
         result = supplier.zza_5();
      } catch (SecurityException e) {
         // Only the retry runs with the cleared identity; the finally restores it even if the
         // retry throws, and that exception then propagates.
         long token = Binder.clearCallingIdentity();

         try {
            result = supplier.zza_5();
         } finally {
            Binder.restoreCallingIdentity(token);
         }
      }

      return result;
   }

   public static boolean isEqualNullSafe(Object a, Object b) {
      // The same reference, including both null, counts as equal; otherwise a null a is unequal
      // and a non-null a decides through equals.
      if (a != b) {
         if (a == null) {
            return false;
         }

         if (!a.equals(b)) {
            return false;
         }
      }

      return true;
   }

   public static boolean isEqualNullSafeAlt(Object a, Object b) {
      if (a != b) {
         if (a == null) {
            return false;
         }

         if (!a.equals(b)) {
            return false;
         }
      }

      return true;
   }
}
