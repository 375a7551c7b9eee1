// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: handed over when the SDK is ready.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
