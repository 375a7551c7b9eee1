/*
 * Ends the splash screen. When its animation finishes, the content text appears, and one second
 * later the app either opens the main screen at once or first tries an app-open or interstitial
 * ad. The showAds and showAdmod flags are read from MyApplication.getInstance() at that moment,
 * not when the listener is made. On every ad path, openMainActivity is called from an ad callback,
 * so the main screen opens only after the ad closes or fails.
 */
package com.briravia.openai.movie.trailer.activity;

import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.briravia.openai.movie.trailer.MyApplication;

public class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashActivity splashActivity;

    public SplashAnimationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The text is revealed only once the animation has played through.
        splashActivity.contentText.setVisibility(View.VISIBLE);
        // A Handler built without a Looper binds to the calling thread's looper; animation
        // callbacks arrive on the main thread, so the delayed step runs there too. The 1000 ms is
        // the pause between the text appearing and leaving the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing runs once the user has left the splash (Back finishes it).
                if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
                    return;
                }
                if (MyApplication.getInstance().showAds) {
                    final Application app = splashActivity.getApplication();
                    // If the Application is not a MyApplication, no ad is tried and control falls
                    // through to openMainActivity below, even though showAds is set.
                    if (app instanceof MyApplication) {
                        // With showAdmod, the app-open manager is tried first, then showAppOpenAd,
                        // then the cooldown interstitial. Without showAdmod, the manager step is
                        // skipped. Every path ends in openMainActivity, whether an ad closes or
                        // fails.
                        if (MyApplication.getInstance().showAdmod) {
                            MyApplication application = (MyApplication) app;
                            MyApplication.AppOpenCallback callback = new MyApplication.AppOpenCallback() {
                                @Override
                                public void onAdFailed() {
                                    ((MyApplication) app).showAppOpenAd(
                                            new MyApplication.AppOpenCallback() {
                                                @Override
                                                public void onAdFailed() {
                                                    splashActivity.showInterstitialWithCooldown(new BaseActivity.ResultCallback() {
                                                        @Override
                                                        public void onResult(boolean success) {
                                                            // The success value is ignored: the main screen
                                                            // opens whether or not the interstitial was shown.
                                                            splashActivity.openMainActivity();
                                                        }
                                                    });

                                                }

                                                @Override
                                                public void onAdClosed() {
                                                    splashActivity.openMainActivity();
                                                }
                                            });
                                }

                                @Override
                                public void onAdClosed() {
                                    splashActivity.openMainActivity();
                                }
                            };
                            MyApplication.AdMobAppOpenManager appOpenAdManager = application.adMobOpenManager;
                            // A null manager counts as an immediate failure, so the chain moves on
                            // to showAppOpenAd without waiting.
                            if (appOpenAdManager != null) {
                                MyApplication.AdMobAppOpenManager.showAd(appOpenAdManager, splashActivity, callback);
                            } else {
                                callback.onAdFailed();
                            }
                        } else {
                            ((MyApplication) app).showAppOpenAd(new MyApplication.AppOpenCallback() {
                                @Override
                                public void onAdFailed() {
                                    splashActivity.showInterstitialWithCooldown(new BaseActivity.ResultCallback() {
                                        @Override
                                        public void onResult(boolean success) {
                                            splashActivity.openMainActivity();
                                        }
                                    });
                                }

                                @Override
                                public void onAdClosed() {
                                    splashActivity.openMainActivity();
                                }
                            });
                        }
                        // Returning here stops the direct openMainActivity below from also
                        // running; on this path only the ad callbacks open the main screen.
                        return;
                    }
                }
                splashActivity.openMainActivity();
            }
        }, 1000);
    }
}
