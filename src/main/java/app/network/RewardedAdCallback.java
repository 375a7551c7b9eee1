package app.network;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdLoader loader;

    public RewardedAdCallback(RewardedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
    }

    /**
     * A shown ad is not reused, so the reference is cleared, the share may run, and a fresh ad is
     * requested.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        this.loader.activity.rewardedAd = null;
        // shareTrailer runs only on dismissal, and only when rewardGranted is true at that moment.
        if (this.loader.activity.rewardGranted) {
            this.loader.activity.shareTrailer();
        }
        // Load the next rewarded ad.
        RewardedAd.load(this.loader.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new RewardedAdLoader(this.loader.activity));
    }

    /**
     * A failed show clears the reference but requests no replacement here.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        this.loader.activity.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
    }
}
