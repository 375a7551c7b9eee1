// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: a load reports, on the main looper, an
// empty native ad view, or a failure when AppLovinSdk.failLoads is set; destroy() drops the
// listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() { });
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() { });
            }
        });
    }

    /**
     * Empty here; the real loader frees the given native ad's resources.
     */
    public void destroy(MaxAd ad) {
    }

    /** Drops the listener; a load still under way reports to no one. */
    public void destroy() {
        listener = null;
    }
}
