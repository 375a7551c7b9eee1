// Stand-in base for the AdMob SDK's full-screen ads (app-open, interstitial, rewarded): show
// draws nothing and runs, on the main looper, the callbacks of an ad shown and then closed.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void show(final Runnable onShown) {
        final FullScreenContentCallback shownCallback = callback;
        // The real SDK waits for the user to close the ad before calling dismissed.
        MobileAds.post(() -> {
            if (shownCallback != null) {
                shownCallback.onAdShowedFullScreenContent();
                shownCallback.onAdImpression();
            }
            onShown.run();
            if (shownCallback != null) {
                shownCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    public void show(Activity activity) {
        show(() -> { });
    }
}
