/*
 * Holds a MediaListFragment reference for the people row; the interface it implements declares
 * nothing.
 */
package app.movies;

import adapters.PeopleRowAdapter;

/**
 * Links selections in the people row to this fragment. It only holds the fragment reference.
 */
public class PeopleSelectedListener implements PeopleRowAdapter.CastSelectListener {
    public final MediaListFragment fragment;

    public PeopleSelectedListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }
}
