// Stand-in for the AdMob SDK's AdError: the error handed to failure callbacks.
package com.google.android.gms.ads;

public class AdError {
}
