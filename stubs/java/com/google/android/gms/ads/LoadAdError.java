// Stand-in for the AdMob SDK's LoadAdError: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
