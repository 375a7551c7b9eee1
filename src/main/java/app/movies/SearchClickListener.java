/*
 * Handles a tap by asking the fragment's activity, cast to BaseActivity, to show an interstitial
 * with cooldown. It passes an OpenSearchTask built for that activity.
 */
package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.OpenSearchTask;

import java.util.Objects;

public class SearchClickListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public void onClick(View view) {
        // getActivity() returns null once detached; requireNonNull fails here instead of inside
        // the task.
        BaseActivity activity = (BaseActivity) owner.getActivity();
        Objects.requireNonNull(activity);
        activity.showInterstitialWithCooldown(new OpenSearchTask(activity));
    }

    public SearchClickListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
