/*
 * Handles banner ad load results for a BaseActivity: a failed load falls back to the activity's
 * loadMaxBanner, and a successful load shows the ad container with a slide-in from the bottom.
 */
package app.network;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.briravia.openai.movie.trailer.activity.BaseActivity;

public class BannerAdListener extends AdListener {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        this.activity.loadMaxBanner();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If isActive is false, the reveal is skipped, so a load that finishes late leaves the
        // container as it was.
        if (!this.activity.isActive) {
            return;
        }
        this.activity.adContainer.setVisibility(View.VISIBLE);
        this.activity.adContainer.startAnimation(AnimationUtils.makeInChildBottomAnimation(this.activity.bannerAdView.getContext()));
    }

}
