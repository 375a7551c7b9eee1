// Stand-in for the AppLovin MAX SDK's MaxAd: one loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
