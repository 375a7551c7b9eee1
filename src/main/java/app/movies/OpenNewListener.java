/*
 * Click handler for the new-titles see-more link: it opens the host BaseActivity's type list for
 * new movies, or for new TV shows when mediaType is not DEFAULT_INDEX.
 */
package app.movies;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.TypeList;

public class OpenNewListener implements View.OnClickListener {
    public final MediaListFragment fragment;

    public OpenNewListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

    @Override
    public void onClick(View v) {

        ((BaseActivity) fragment.getActivity()).openTypeList(fragment.mediaType == MediaListFragment.DEFAULT_INDEX ? TypeList.MOVIES_NEW : TypeList.TV_SHOW_NEW);

    }
}
