/*
 * Follows an AppLovin MAX app-open ad that ExampleAppOpenManager.showAd has just shown. When the
 * ad is hidden or fails to display, it resets the manager's isShowing and isLoading flags, reports
 * to the caller's callback and requests the next ad.
 */
package com.briravia.openai.movie.trailer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinAdListener implements MaxAdListener{
    private final MyApplication.ExampleAppOpenManager manager;
    private final MyApplication.AppOpenCallback callback;

    public AppLovinAdListener(MyApplication.ExampleAppOpenManager manager, MyApplication.AppOpenCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        manager.isLoading = true;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad){
        // Both flags have to be false before manager.loadAd runs, because loadAd returns at once
        // while isLoading is true.
        manager.isShowing = false;
        manager.isLoading = false;
        callback.onAdClosed();
        manager.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error){
        manager.isShowing = false;
        manager.isLoading = false;
        callback.onAdFailed();
        manager.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        manager.isLoading = false;
    }
}
