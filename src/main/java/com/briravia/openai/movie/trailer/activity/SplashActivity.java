/*
 * Shows the splash screen: it initializes mobile ads, fades in the app icon, name and description
 * text, then opens the main screen. Three Animation objects are loaded from the same fade-in
 * resource so each view gets its own duration and listener. The icon animation starts here, and
 * the listener objects, each given the activity, receive the animations' callbacks.
 * openMainActivity starts the main screen and finishes the splash.
 */
package com.briravia.openai.movie.trailer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MobileAds;
import com.briravia.openai.movie.trailer.R;
import com.safedk.android.utils.Logger;

import app.network.SplashFirstAnimationListener;
import app.network.SplashInitListener;
import app.network.SplashSecondAnimationListener;

public class SplashActivity extends BaseActivity {


    public CardView iconCard;
    public TextView appNameText;
    public TextView contentText;

    public Animation iconFadeIn;
    public Animation nameFadeIn;
    public Animation contentFadeIn;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                getIntent().getExtras().getString(key);
                if (key.equals("step")) {
                    break;
                }
            }
        }
        // Ad initialization is given a listener that holds the activity; onCreate continues
        // without waiting for it.
        MobileAds.initialize(this, new SplashInitListener(this));
        iconCard = findViewById(R.id.icon_app);
        appNameText = findViewById(R.id.app_name);
        contentText = findViewById(R.id.tv_app_content);

        iconFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        // These durations override the resource's own: 1000 ms for the icon and 2000 ms for the
        // name and the content text.
        iconFadeIn.setDuration(1000);

        nameFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        nameFadeIn.setDuration(2000);

        contentFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        contentFadeIn.setDuration(2000);

        // Only the icon animation is started here; the name and content animations get listeners
        // but are not started in this method.
        iconCard.startAnimation(iconFadeIn);

        iconFadeIn.setAnimationListener(new SplashFirstAnimationListener(this));
        nameFadeIn.setAnimationListener(new SplashSecondAnimationListener(this));
        contentFadeIn.setAnimationListener(new SplashAnimationListener(this));


    }

    public void openMainActivity() {
        startActivitySafe(this, new Intent(this, MainActivityV2.class));
        // finish removes the splash, so pressing back on the main screen does not return to it.
        finish();
    }

    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
