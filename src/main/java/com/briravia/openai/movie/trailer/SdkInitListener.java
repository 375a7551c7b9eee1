/*
 * Creates the application's AppLovin app-open manager once the AppLovin SDK finishes initializing.
 * The manager's constructor starts loading the first ad right away.
 */
package com.briravia.openai.movie.trailer;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MyApplication application;
    public SdkInitListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        application.appLovinOpenManager = application.new ExampleAppOpenManager(application);
    }
}
