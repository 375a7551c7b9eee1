// Stand-in for the AppLovin SDK's AppLovinSdk: initialisation reports done on the main looper.
// Every MAX stand-in load succeeds unless a test sets failLoads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    /** Set only by tests: every MAX load then fails. */
    public static boolean failLoads;
    private static final AppLovinSdk instance = new AppLovinSdk();
    private boolean initialized;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /**
     * The provider is dropped in this stub, unlike the real SDK, which keeps it.
     */
    public void setMediationProvider(String provider) {
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        post(() -> {
            instance.initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration() { });
        });
    }

    /** Delivers an SDK callback on the main looper, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
