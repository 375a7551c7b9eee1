/*
 * Handles the end of an AdMob app-open ad shown by AdMobAppOpenManager.showAd. When the ad is
 * dismissed or fails to show, it clears the manager's ad and its showing flag, tells the caller's
 * callback, and then starts loading the next ad with the same activity.
 */
package com.briravia.openai.movie.trailer;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobFullScreenCallback extends FullScreenContentCallback{
    private final MyApplication.AdMobAppOpenManager owner;
    private final MyApplication.AppOpenCallback callback;
    private final Activity activity;

    public AdMobFullScreenCallback(MyApplication.AdMobAppOpenManager owner, MyApplication.AppOpenCallback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad must be cleared before loadAd runs, because loadAd returns early while
        // isAdAvailable is still true and a spent ad would block the reload.
        owner.ad = null;
        owner.isShowing = false;
        callback.onAdClosed();
        owner.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        owner.ad = null;
        owner.isShowing = false;
        callback.onAdFailed();
        owner.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
