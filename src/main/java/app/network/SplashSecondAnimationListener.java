/*
 * Links splash animations: when the animation it listens to ends, the app name text is made
 * visible and the content text starts its contentFadeIn animation.
 */
package app.network;

import android.view.View;
import android.view.animation.Animation;

import com.briravia.openai.movie.trailer.activity.SplashActivity;

public class SplashSecondAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashSecondAnimationListener(SplashActivity activity) {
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
        activity.appNameText.setVisibility(View.VISIBLE);
        activity.contentText.startAnimation(activity.contentFadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
