package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The interstitial cooldown, the app-open ad's freshness and the MAX retry backoff. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest extends AdsTestBase {
    @Test
    public void interstitialWaitsOut45SecondCooldown() {
        AppLovinSdk.failLoads = true; // no MAX interstitial to fall back on
        BaseActivity screen = screen();
        List<Boolean> results = new ArrayList<>();
        BaseActivity.lastInterstitialTime = System.currentTimeMillis() / 1000 - 44;
        screen.showInterstitialWithCooldown(results::add);
        idle();
        BaseActivity.lastInterstitialTime = System.currentTimeMillis() / 1000 - 46;
        screen.showInterstitialWithCooldown(results::add);
        idle();
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void appOpenAdStaysFreshForFourHours() {
        ads(true, true);
        MyApplication.AdMobAppOpenManager manager = app.adMobOpenManager;
        manager.loadAd(app);
        idle();
        manager.loadTime -= Duration.ofHours(4).minusMinutes(1).toMillis();
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= Duration.ofMinutes(2).toMillis();
        assertFalse(manager.isAdAvailable());

        // A stale ad is not shown: the caller falls back and a fresh ad loads.
        List<String> outcome = new ArrayList<>();
        MyApplication.AdMobAppOpenManager.showAd(manager, null, new MyApplication.AppOpenCallback() {
            @Override public void onAdClosed() { outcome.add("closed"); }
            @Override public void onAdFailed() { outcome.add("failed"); }
        });
        idle();
        assertEquals(Arrays.asList("failed"), outcome);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void maxRetryBackoffDoublesUpTo64Seconds() {
        AppLovinSdk.failLoads = true;
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle(); // the first MAX interstitial load fails
        int failures = screen.retryCount;
        assertEquals(1, failures);
        for (int seconds : new int[]{2, 4, 8, 16, 32, 64, 64}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L - 1));
            assertEquals(failures, screen.retryCount);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(++failures, screen.retryCount);
        }
        AppLovinSdk.failLoads = false; // the next retry loads and resets the count
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        assertEquals(0, screen.retryCount);
    }
}
