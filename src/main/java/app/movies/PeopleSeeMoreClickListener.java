/*
 * Handles a tap by asking the fragment's activity, cast to BaseActivity, to show an interstitial
 * with cooldown. It passes an OpenActorListTask built for that activity.
 */
package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.OpenActorListTask;

import java.util.Objects;

public class PeopleSeeMoreClickListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public void onClick(View view) {
        // getActivity() is null after detach; requireNonNull then throws here rather than inside
        // the task.
        BaseActivity activity = (BaseActivity) owner.getActivity();
        Objects.requireNonNull(activity);
        activity.showInterstitialWithCooldown(new OpenActorListTask(activity));
    }

    public PeopleSeeMoreClickListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
