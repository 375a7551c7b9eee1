/*
 * Checks three timing rules of the ad code by driving BaseActivity and
 * MyApplication.AdMobAppOpenManager directly. Instead of waiting in real time, it moves the stored
 * timestamps and advances Robolectric's paused main looper. Each test sets the static failLoads
 * flags on the two ad SDK classes to choose which network's loads fail; AdsTestBase clears them
 * after every test. The interstitial cooldown and the app-open freshness are faked by rewriting
 * lastInterstitialTime and loadTime, while the retry backoff is timed with idleFor.
 */
package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The interstitial cooldown, the app-open ad's freshness and the MAX retry backoff. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest extends AdsTestBase {
    @Test
    public void interstitialWaitsOut45SecondCooldown() {
        // AdMob's interstitial, then MAX's as AdMob's fallback, then MAX's as the only ad.
        for (int mode = 0; mode < 3; mode++) {
            // Mode 0 leaves AdMob working and MAX failing. Modes 1 and 2 fail AdMob, and only mode
            // 1 keeps showAdmod on, so MAX is reached as the fallback there.
            AppLovinSdk.failLoads = mode == 0; // no MAX interstitial to fall back on
            MobileAds.failLoads = mode > 0;
            BaseActivity screen = screen();
            // This must come after screen(), which sets showAdmod back to true through ads(true,
            // true); otherwise mode 2 would not turn AdMob off.
            app.showAdmod = mode < 2;
            List<Boolean> results = new ArrayList<>();
            // The value is in seconds since the epoch. 44 s ago is one second inside the 45 s
            // cooldown, so this call reports false; 46 s ago on the next call is past it, so that
            // call reports true.
            BaseActivity.lastInterstitialTime = System.currentTimeMillis() / 1000 - 44;
            screen.showInterstitialWithCooldown(results::add);
            idle();
            BaseActivity.lastInterstitialTime = System.currentTimeMillis() / 1000 - 46;
            screen.showInterstitialWithCooldown(results::add);
            idle();
            screen.showInterstitialWithCooldown(results::add); // the ad just shown starts a new wait
            idle();
            // Each call adds exactly one result, whether an ad showed or not, so the list always
            // has three entries.
            assertEquals(Arrays.asList(false, true, false), results);
        }
    }

    @Test
    public void appOpenAdStaysFreshForFourHours() {
        ads(true, true);
        MyApplication.AdMobAppOpenManager manager = app.adMobOpenManager;
        // The loaded ad's age is then faked by subtracting from loadTime, which is in
        // milliseconds.
        manager.loadAd(app);
        idle();
        // The ad is now 3 h 59 min old, inside the four-hour window; two more minutes make it 4 h
        // 1 min old and unavailable.
        manager.loadTime -= Duration.ofHours(4).minusMinutes(1).toMillis();
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= Duration.ofMinutes(2).toMillis();
        assertFalse(manager.isAdAvailable());

        // A stale ad is not shown: the caller falls back and a fresh ad loads.
        List<String> outcome = new ArrayList<>();
        // showAd is static and takes the manager first; null goes in the second argument. With the
        // stale ad it must report onAdFailed, not onAdClosed.
        MyApplication.AdMobAppOpenManager.showAd(manager, null, new MyApplication.AppOpenCallback() {
            @Override public void onAdClosed() { outcome.add("closed"); }
            @Override public void onAdFailed() { outcome.add("failed"); }
        });
        idle();
        assertEquals(Arrays.asList("failed"), outcome);
        // The failed show leaves a new load behind, so after idling a fresh ad is available again.
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void maxRetryBackoffDoublesUpTo64Seconds() {
        AppLovinSdk.failLoads = true;
        // setup() takes the activity to resumed, and on the way the first MAX interstitial load
        // starts.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle(); // the first MAX interstitial load fails
        int failures = screen.retryCount;
        assertEquals(1, failures);
        // After n failures the wait is 2^n seconds, capped at 64: n = 1 waits 2 s, n = 6 waits 64
        // s, and n = 7 would be 128 s but stays at 64. Idling one millisecond short of a wait must
        // leave retryCount unchanged; the last millisecond fires the retry, whose failure adds
        // one.
        for (int seconds : new int[]{2, 4, 8, 16, 32, 64, 64}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L - 1));
            assertEquals(failures, screen.retryCount);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(++failures, screen.retryCount);
        }
        AppLovinSdk.failLoads = false; // the next retry loads and resets the count
        // The wait is still the 64 s cap after eight failures, and the successful load sets
        // retryCount back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        assertEquals(0, screen.retryCount);
    }

    @Test
    public void closedScreenStopsRetrying() {
        AppLovinSdk.failLoads = true;
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        idle(); // the first MAX interstitial load fails
        // On the schedule above, five minutes of looper time would fire several retries.
        // retryCount staying at 1 shows that destroying the activity cancels the pending one.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, controller.get().retryCount);
    }
}
