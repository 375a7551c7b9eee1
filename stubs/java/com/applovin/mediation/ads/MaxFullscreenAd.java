// Stand-in base for the AppLovin MAX SDK's full-screen ads (app-open, interstitial, rewarded): a
// load reports on the main looper (loaded, or failed when AppLovinSdk.failLoads is set); showAd
// uses up the ready ad, draws nothing and reports it displayed and then hidden; destroy drops the
// listener.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (fail) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError() { });
                return;
            }
            ad = new MaxAd() { };
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        final MaxAd shown = ad;
        final MaxAdListener shownListener = listener;
        ad = null;
        // The real SDK reports hidden only once the user closes the ad; here it follows displayed
        // in this same posted callback.
        AppLovinSdk.post(() -> {
            shownListener.onAdDisplayed(shown);
            onShown(shown);
            shownListener.onAdHidden(shown);
        });
    }

    /** Drops the listener and any ready ad; later loads report to no one. */
    public void destroy() {
        listener = null;
        ad = null;
    }

    /** Runs between displayed and hidden. */
    void onShown(MaxAd shown) {
    }
}
