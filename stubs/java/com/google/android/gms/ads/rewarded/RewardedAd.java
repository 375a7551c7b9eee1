// Stand-in for the AdMob SDK's RewardedAd: a load succeeds on the main looper (or fails when
// MobileAds.failLoads is set); show draws nothing, runs the shown callbacks, grants the reward
// and runs the dismissed callback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Only the callback is used here, unlike the real load.
        MobileAds.deliver(new RewardedAd(), callback);
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        show(() -> listener.onUserEarnedReward(new RewardItem() { }));
    }
}
