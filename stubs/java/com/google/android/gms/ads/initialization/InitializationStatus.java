// Stand-in for the AdMob SDK's InitializationStatus: the state handed over when initialisation is done.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
