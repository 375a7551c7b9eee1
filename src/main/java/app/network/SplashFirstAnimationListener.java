/*
 * Links splash animations: when the animation it listens to ends, the icon card is made visible
 * and the app name text starts its nameFadeIn animation.
 */
package app.network;

import android.view.View;
import android.view.animation.Animation;

import com.briravia.openai.movie.trailer.activity.SplashActivity;

public class SplashFirstAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashFirstAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and repeat events need no action; the sequence moves on only when the animation ends.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.iconCard.setVisibility(View.VISIBLE);
        activity.appNameText.startAnimation(activity.nameFadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
