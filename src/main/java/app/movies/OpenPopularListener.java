/*
 * Click handler for the popular see-more link: it opens the host BaseActivity's type list for
 * popular movies, or for popular TV shows when mediaType is not DEFAULT_INDEX.
 */
package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.TypeList;

public class OpenPopularListener implements View.OnClickListener {
    public final MediaListFragment fragment;

    public OpenPopularListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

    @Override
    public void onClick(View v) {

        ((BaseActivity) fragment.getActivity()).openTypeList(fragment.mediaType == MediaListFragment.DEFAULT_INDEX ? TypeList.MOVIES_POPULAR : TypeList.TV_SHOW_POPULAR);

    }
}
