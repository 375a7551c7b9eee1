/*
 * Exercises BaseActivity's banner, native ad frame and detail-screen navigation on screens built
 * by AdsTestBase.screen(), with both networks enabled. Each test takes the AdMob path first. It
 * then sets failLoads on one or both SDK classes to force the MAX fallback or the failure path,
 * and idles the main looper so the ad callbacks run. The navigation tests check that the detail
 * activity starts only once the interstitial is done, whether it closed or failed to show.
 */
package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.ActorDetailActivity;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.MovieDetailActivity;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads on a screen: the banner, the native ad frame and the interstitial before a detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AdScreenTest extends AdsTestBase {
    @Test
    public void bannerShowsWhenLoadedAdMobElseMax() {
        BaseActivity screen = screen();
        screen.initAds();
        idle();
        assertEquals(View.VISIBLE, screen.adContainer.getVisibility());
        // maxBannerView staying null tells this AdMob case apart from the MAX fallback below.
        assertNull(screen.maxBannerView);

        MobileAds.failLoads = true;
        // A new screen is used because the first one already holds an AdMob banner. With AdMob
        // failing, the container is still shown, now through a MAX banner view.
        screen = screen();
        screen.initAds();
        idle();
        assertEquals(View.VISIBLE, screen.adContainer.getVisibility());
        assertNotNull(screen.maxBannerView);
    }

    @Test
    public void nativeAdFrameBindsOrHides() {
        BaseActivity screen = screen();
        RelativeLayout frame = screen.findViewById(R.id.container_ads_native);
        // The same frame is reused for all three loads. When AdMob's native ad binds, the shimmer
        // placeholder is hidden and contentAds shown.
        screen.loadNativeAdWithShimmer(frame);
        idle();
        assertNotNull(screen.nativeAd);
        assertEquals(View.VISIBLE, frame.findViewById(R.id.contentAds).getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.shimmerLayout).getVisibility());

        MobileAds.failLoads = true; // AdMob fails: the MAX native ad goes in its layout
        screen.loadNativeAdWithShimmer(frame);
        idle();
        FrameLayout maxLayout = screen.findViewById(R.id.native_ad_layout);
        assertEquals(View.VISIBLE, maxLayout.getVisibility());
        // The MAX ad view must be the layout's only child.
        assertEquals(1, maxLayout.getChildCount());

        // MobileAds.failLoads is still set from the step above, so both networks fail here.
        AppLovinSdk.failLoads = true; // both fail: the frame hides
        screen.loadNativeAdWithShimmer(frame);
        idle();
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void detailOpensAfterInterstitialCloses() {
        BaseActivity screen = screen();
        // Backdating by 60 s puts the last show past the 45 s cooldown, so openActorDetail shows
        // an interstitial first.
        BaseActivity.lastInterstitialTime -= 60; // cooldown over
        screen.openActorDetail(new Cast());
        assertNull(shadowOf(screen).getNextStartedActivity()); // the interstitial is showing
        idle();
        // ActorDetailActivity starts only after idle() has let the interstitial close.
        assertEquals(ActorDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailOpensWhenTheInterstitialFailsToShow() {
        BaseActivity screen = screen();
        app.showAdmod = false; // MAX only, its interstitial ready
        screen.openMovieDetail(new Movie());
        // Called directly with null for both arguments, so onAdDisplayFailed must tolerate nulls
        // and still start MovieDetailActivity without a looper idle.
        screen.onAdDisplayFailed(null, null); // what the SDK reports in place of the ad
        assertEquals(MovieDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
