// Stand-in for the AppLovin MAX SDK's banner MaxAdView: an empty view whose load reports to its
// listener on the main looper (loaded, or failed when AppLovinSdk.failLoads is set).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdLoadFailed(adUnitId, new MaxError() { });
            } else {
                listener.onAdLoaded(new MaxAd() { });
            }
        });
    }

    /**
     * Empty in this stub, so a banner never reloads itself; the real MaxAdView refreshes banners
     * on its own while auto-refresh is on.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
