/*
 * Takes rewarded ad load results for TVShowSeasonActivity, storing a loaded ad on the activity or
 * setting it to null on failure.
 */
package app.network;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.briravia.openai.movie.trailer.activity.TVShowSeasonActivity;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final TVShowSeasonActivity activity;

    public RewardedAdLoader(TVShowSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        // The callback holds this loader, which gives it the activity it needs to clear the ad and
        // load the next one after dismissal.
        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
        // Ad successfully loaded.
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Ad failed to load.
        activity.rewardedAd = null;
    }
}
