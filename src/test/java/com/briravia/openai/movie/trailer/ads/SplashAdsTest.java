/*
 * Runs SplashActivity under each combination of ad flags and SDK failures, and checks which ad
 * appeared, if any, before MainActivityV2 started. runSplash advances the main looper one task at
 * a time. After every task it samples both app-open managers and the splash's pendingCallback, so
 * an ad that shows and closes within the run is still caught. Preloading the AdMob app-open ad,
 * leaving it unloaded, or failing MAX loads selects the branch under test.
 */
package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.MainActivityV2;
import com.briravia.openai.movie.trailer.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash screen's ad chain: every path ends on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest extends AdsTestBase {
    /** Runs the splash task by task until it opens the main screen; returns the ad seen showing. */
    private String runSplash(SplashActivity splash) {
        String shown = "none";
        // The bound makes a splash that never navigates fail instead of hanging the run.
        for (int i = 0; i < 100000; i++) {
            // Checked before each task, so the loop stops at the first started activity, and any
            // target other than MainActivityV2 fails.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                assertEquals(MainActivityV2.class.getName(), next.getComponent().getClassName());
                return shown;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
            // shown keeps the last kind seen and is never reset when an ad closes; an interstitial
            // seen after an app-open ad overwrites it.
            if (app.adMobOpenManager != null && app.adMobOpenManager.isShowing) shown = "AdMob app-open";
            if (app.appLovinOpenManager != null && app.appLovinOpenManager.isShowing) shown = "MAX app-open";
            if (splash.pendingCallback != null) shown = "interstitial";
        }
        throw new AssertionError("the main screen never opened");
    }

    @Test
    public void adsOffOpensMainWithNoAd() {
        ads(false, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("none", runSplash(splash));
        // The manager exists but never loaded an ad, and the splash never created an interstitial.
        assertNull(app.adMobOpenManager.ad);
        assertNull(splash.interstitialAd);
    }

    @Test
    public void backBeforeTheLastSecondOpensNothing() {
        ads(false, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs tasks only until contentText is shown, so onBackPressed lands while the one-second
        // task is still queued; two seconds of idling then show that it started nothing.
        while (splash.contentText.getVisibility() != View.VISIBLE) { // the one-second task is posted
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void admobShowsAdMobAppOpenAd() {
        ads(true, true);
        // Loaded before the splash starts, so an AdMob app-open ad is ready when the splash looks
        // for one.
        app.adMobOpenManager.loadAd(app);
        idle();
        assertEquals("AdMob app-open", runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void admobFallsBackToMaxAppOpenAd() {
        ads(true, true); // no AdMob app-open ad loaded yet
        // MAX loads succeed here, so with no AdMob ad ready the splash shows MAX's app-open ad.
        assertEquals("MAX app-open", runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void admobFallsBackToCooldownInterstitial() {
        // With MAX failing as well, the interstitial is left. Backdating by 60 s below clears its
        // cooldown so that it shows.
        AppLovinSdk.failLoads = true;
        ads(true, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BaseActivity.lastInterstitialTime -= 60;
        assertEquals("interstitial", runSplash(splash));
    }

    @Test
    public void maxOnlyShowsMaxAppOpenAd() {
        ads(true, false);
        // An AdMob ad is loaded, but showAdmod is false, so the splash must pass over it and show
        // MAX's.
        app.adMobOpenManager.loadAd(app);
        idle();
        assertEquals("MAX app-open", runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }
}
