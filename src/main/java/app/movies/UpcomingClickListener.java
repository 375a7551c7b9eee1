package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.TypeList;

public class UpcomingClickListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public void onClick(View view) {
        // The activity cast is unchecked, so this must fire only while attached to a BaseActivity.
        // mediaType 0 opens the movie list; any other value opens the TV show list.
        ((BaseActivity) owner.getActivity()).openTypeList(owner.mediaType == MediaListFragment.DEFAULT_INDEX ? TypeList.MOVIES_UPCOMING : TypeList.TV_SHOW_UPCOMING);
    }

    public UpcomingClickListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
