/*
 * Holds a MediaListFragment reference for the mixed media row; it adds no methods of its own.
 */
package app.movies;

import adapters.MixedMediaAdapter;

/**
 * Links selections in the mixed media row to this fragment. It only holds the fragment reference.
 */
public class MediaSelectedListener implements MixedMediaAdapter.MediaSelectListener {
    public final MediaListFragment fragment;

    public MediaSelectedListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

}
