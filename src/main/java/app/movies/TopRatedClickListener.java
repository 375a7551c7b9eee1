package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.TypeList;

public class TopRatedClickListener implements View.OnClickListener {
    public final MediaListFragment owner;

    @Override
    public void onClick(View view) {
        // getActivity() is cast unchecked, so this must run only while attached to a BaseActivity.
        // A mediaType of 0 selects movies; every other value selects TV shows.
        ((BaseActivity) owner.getActivity()).openTypeList(owner.mediaType == MediaListFragment.DEFAULT_INDEX ? TypeList.MOVIES_TOP_RATE : TypeList.TV_SHOW_TOP_RATE);
    }

    public TopRatedClickListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
