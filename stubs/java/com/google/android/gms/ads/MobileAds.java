// Stand-in for the AdMob SDK's MobileAds: initialisation reports done on the main looper. Every
// AdMob stand-in load succeeds unless a test sets failLoads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by tests: every AdMob load then fails. */
    public static boolean failLoads;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    /** Delivers an SDK callback on the main looper, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Delivers a full-screen ad load: the ad, or a failure when failLoads is set. */
    public static <AdT> void deliver(final AdT ad, final AdLoadCallback<AdT> callback) {
        final boolean fail = failLoads;
        post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
