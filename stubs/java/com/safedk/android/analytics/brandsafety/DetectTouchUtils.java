// Stand-in for SafeDK's DetectTouchUtils: the touch hook passes straight through.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {
    /**
     * SafeDK's hook records the touch; this one drops it.
     */
    public static void activityOnTouch(String packageName, MotionEvent event) {
    }
}
