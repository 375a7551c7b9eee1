// Stand-in for the AdMob SDK's InterstitialAd: a load succeeds on the main looper (or fails when
// MobileAds.failLoads is set); show draws nothing and runs the shown and dismissed callbacks.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenAd {
    /**
     * Only the callback counts here, unlike the real load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.deliver(new InterstitialAd(), callback);
    }
}
