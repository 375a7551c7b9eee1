package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.PrimaryActionTask;

import java.util.Objects;

public class PrimaryActionClickListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public void onClick(View view) {
        // getActivity() returns null once detached; requireNonNull fails here instead of inside
        // the task.
        BaseActivity activity = (BaseActivity) owner.getActivity();
        Objects.requireNonNull(activity);
        activity.showInterstitialWithCooldown(new PrimaryActionTask(activity));
    }

    public PrimaryActionClickListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
