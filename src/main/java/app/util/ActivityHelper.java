/*
 * Applies the app theme to an activity before its views are inflated.
 */
package app.util;

import android.app.Activity;

import com.briravia.openai.movie.trailer.R;

/**
 * Screen set-up shared by the activities. setup must run before setContentView, so the app theme
 * applies to the views it inflates.
 */
public class ActivityHelper {
    public static void setup(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
