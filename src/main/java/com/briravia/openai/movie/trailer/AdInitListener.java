/*
 * Creates the application's AdMob app-open manager once Google Mobile Ads reports that
 * initialization is complete. Until then adMobOpenManager stays null, and the foreground handler
 * goes straight to AppLovin.
 */
package com.briravia.openai.movie.trailer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {
    public final MyApplication application;
    public AdInitListener(MyApplication application) {
        this.application = application;
    }
    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        application.adMobOpenManager = application.new AdMobAppOpenManager();
    }
}
