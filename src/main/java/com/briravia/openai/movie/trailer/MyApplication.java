/*
 * Holds app-wide state and drives app-open ads from two networks. onCreate restores the ad flags
 * from Prefs, starts AppLovin and Google Mobile Ads, and registers ConfigListener. The init
 * listeners of the two SDKs create appLovinOpenManager and adMobOpenManager. Each time the process
 * returns to the foreground and showAds is set, an ad is shown: AdMob comes first when showAdmod
 * is set and falls back to AppLovin, otherwise only AppLovin is tried.
 */
package com.briravia.openai.movie.trailer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.util.Prefs;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The genre lists are static, so every screen reads the same lists, and the getters below
     * return a new empty list when a field has been set to null.
     */
    public static ArrayList<Genres> genres = new ArrayList<>();
    public static ArrayList<Genres> featuredGenres = new ArrayList<>();
    public AdMobAppOpenManager adMobOpenManager;
    public ExampleAppOpenManager appLovinOpenManager;
    public Activity currentActivity;
    /**
     * These defaults apply only until onCreate replaces them with the values stored in Prefs, and
     * ConfigListener may later overwrite them.
     */
    public Boolean fullVersion = true;
    public Boolean showAds = false;
    public Boolean showAdmod = false;
    public static MyApplication instance;
    /**
     * Runs on each ON_START of the whole process, not of each activity, and is reached through
     * MyApplication_LifecycleAdapter.
     */
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (showAds) {
            if (showAdmod) {
                Activity activity = currentActivity;
                // If AdMob cannot show an ad, onAdFailed hands over to AppLovin with a callback
                // that does nothing, so a second failure ends the chain there.
                AppOpenCallback callback = new AppOpenCallback() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailed() {
                        AppOpenCallback nullCallback = new AppOpenCallback() {
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdFailed() {
                            }
                        };
                        if (appLovinOpenManager != null) {
                            ExampleAppOpenManager.showAd(appLovinOpenManager, nullCallback);
                        }
                    }
                };
                if (adMobOpenManager != null) {
                    AdMobAppOpenManager.showAd(adMobOpenManager, activity, callback);
                } else {
                    // The manager is null until Google Mobile Ads finishes initializing, and
                    // calling onAdFailed directly still gives AppLovin a chance.
                    callback.onAdFailed();
                }
            } else {
                AppOpenCallback nullCallback = new AppOpenCallback() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailed() {
                    }
                };
                if (appLovinOpenManager != null) {
                    ExampleAppOpenManager.showAd(appLovinOpenManager, nullCallback);
                }
            }
        }
    }
    public static synchronized MyApplication getInstance() {
        return instance;
    }
    public static ArrayList<Genres> getGenres() {
        if (genres == null)
            return new ArrayList<>();
        else
            return genres;
    }
    public static ArrayList<Genres> getFeaturedGenres() {
        if (featuredGenres == null)
            return new ArrayList<>();
        else
            return featuredGenres;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any code in onCreate needs them.
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/briravia/openai/movie/trailer/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        Prefs.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        // Restores the flags that ConfigListener saved on an earlier run. The config registered at
        // the end of this method can only update them later.
        fullVersion = Prefs.getBoolean("isFull");
        showAds = Prefs.getBoolean("isShowAds");
        showAdmod = Prefs.getBoolean("isShowAdmod");
        // Set the mediation provider value.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // Initialize the AppLovin SDK
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
        // Both SDKs finish initializing asynchronously, so both ad managers stay null until their
        // listeners run.
        com.google.android.gms.ads.MobileAds.initialize(this, new AdInitListener(this));
        instance = this;
        // Passes "config_app" through the t3.f_2 chain and registers ConfigListener, which applies
        // the ad flags when its result arrives.
        t3.f_2.a("https://config-db.example/").b().b("config_app").a(new ConfigListener(this));
    }
    /**
     * Reports failure at once when AppLovin has not yet finished initializing and its manager is
     * still null.
     */
    public void showAppOpenAd(@NonNull AppOpenCallback callback) {
        if (appLovinOpenManager != null) {
            ExampleAppOpenManager.showAd(appLovinOpenManager, callback);
        } else {
            callback.onAdFailed();
        }
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (adMobOpenManager == null || appLovinOpenManager == null
                || !AdMobAppOpenManager.isShowing(adMobOpenManager) || !ExampleAppOpenManager.isShowing(appLovinOpenManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // do nothing
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // do nothing
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // do nothing
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // do nothing
    }
    /**
     * Holds one AdMob app-open ad, along with flags that stop loadAd from starting a second
     * request and stop showAd from showing twice. Nothing is loaded at construction: the first
     * showAd finds no ad, reports failure and starts the first load.
     */
    public class AdMobAppOpenManager {
        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;

        public final void loadAd(Context context) {
            // Skips the request while another one is in flight or a fresh ad is already held, so
            // at most one request runs at a time.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;

            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    ad = appOpenAd;
                    isLoading = false;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                }
            });
        }

        // A loaded ad is only considered usable for four hours.
        public final boolean isAdAvailable() {
            // Example: an ad loaded 3 h 59 min ago gives 14,340,000 ms, which is less than
            // 14,400,000, so it is available. At exactly 4 h the ad is no longer available.
            boolean dateCondition = (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
            return ad != null && dateCondition;
        }

        public static void showAd(AdMobAppOpenManager owner, Activity activity, AppOpenCallback callback) {
            // Returns without calling the callback, so a request made while an ad is on screen
            // gets no answer.
            if (owner.isShowing) {
                return;
            }

            if (!owner.isAdAvailable()) {
                callback.onAdFailed();
                owner.loadAd(activity);
                return;
            }

            AdMobFullScreenCallback fullScreenCallback = new AdMobFullScreenCallback(owner, callback, activity);
            owner.ad.setFullScreenContentCallback(fullScreenCallback);
            // Setting isShowing before show blocks a second show, and AdMobFullScreenCallback
            // clears the flag when the ad ends.
            owner.isShowing = true;
            owner.ad.show(activity);
        }

        public static boolean isShowing(AdMobAppOpenManager owner) {
            return owner.isShowing;
        }
    }
    /**
     * The AppLovin MAX counterpart of AdMobAppOpenManager, built by SdkInitListener once AppLovin
     * has initialized. It creates its ad object and starts the first load in its constructor, and
     * AppLovinAdListener resets its flags after each show.
     */
    public class ExampleAppOpenManager implements LifecycleObserver {
        public final Context context;

        @Nullable
        public MaxAppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        public ExampleAppOpenManager(final Context context) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            this.context = context;

            appOpenAd = new MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID", context);

            loadAd();
        }
        public final void loadAd() {
            if (isLoading || (appOpenAd != null && appOpenAd.isReady())) return;

            appOpenAd.loadAd();
            isLoading = true;
        }
        public static void showAd(ExampleAppOpenManager owner, AppOpenCallback callback) {
            // Reports failure at once, without starting a new load, when the ad object is missing,
            // the SDK is not initialized, an ad is already on screen or no ad is ready.
            if (owner.appOpenAd == null || !AppLovinSdk.getInstance(owner.context).isInitialized() || owner.isShowing || !owner.appOpenAd.isReady()) {
                callback.onAdFailed();
            } else {
                // A new listener is attached for each show so that it carries this call's
                // callback, and onAdHidden reports to the caller that asked for the ad.
                owner.appOpenAd.setListener(new AppLovinAdListener(owner, callback));
                owner.isShowing = true;
                owner.appOpenAd.showAd();
            }
        }

        public static boolean isShowing(ExampleAppOpenManager owner) {
            return owner.isShowing;
        }
    }
    /**
     * Gives the outcome of a show request: onAdClosed after a displayed ad is dismissed, and
     * onAdFailed when no ad could be shown or the display failed.
     */
    public interface AppOpenCallback {
        void onAdClosed();
        void onAdFailed();
    }
}
