/*
 * Completion callback for Google Mobile Ads initialization, built with a SplashActivity; its
 * handler changes no state and does not read the initialization status.
 */
package app.network;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briravia.openai.movie.trailer.activity.SplashActivity;

public class SplashInitListener implements OnInitializationCompleteListener {
    public SplashInitListener(SplashActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
