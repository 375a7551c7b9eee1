/*
 * Full-screen ad callback that reports an interstitial's outcome back to the owning activity
 * through its AdDismissHandler. A failed show and a dismissal both clear the activity's
 * interstitialAd. Only a dismissal also answers and clears pendingCallback with true, then starts
 * loading the next interstitial.
 */
package com.briravia.openai.movie.trailer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BaseActivityAdCallback extends FullScreenContentCallback {
    public final BaseActivity.AdDismissHandler owner;
    public BaseActivityAdCallback(BaseActivity.AdDismissHandler owner) { this.owner = owner; }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Unlike a dismissal, a failed show starts no new load and leaves pendingCallback
        // untouched.
        owner.activity.interstitialAd = null;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.activity.interstitialAd = null;

        if (owner.activity.pendingCallback != null) {
            owner.activity.pendingCallback.onResult(true);
            // Cleared after the call, so the same waiting action runs at most once for each
            // dismissal.
            owner.activity.pendingCallback = null;
        }

        owner.activity.loadAdMobInterstitial();
    }
}
