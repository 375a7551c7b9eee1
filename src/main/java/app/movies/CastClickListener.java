package app.movies;

import adapters.CastAdapter4;

/**
 * Links selections in the people row to this fragment. It only holds the fragment reference.
 */
public class CastClickListener implements CastAdapter4.CastSelectListener {
    public final MediaListFragment fragment;

    public CastClickListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }
}
