// Stand-in for the AdMob SDK's AdSize: a banner size (the stand-in banner draws nothing, so none
// is kept).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
