/*
 * Holds the MediaListFragment for the genre popup, implementing GenreAdapter's selection interface
 * without adding any behaviour.
 */
package app.movies;

import adapters.GenreAdapter;

/**
 * The genre popup's listener; it holds the fragment that adapters.GenreClickListener reads.
 */
public final class GenreSelectedListener implements GenreAdapter.GenreSelectionListener {

    public final MediaListFragment fragment;

    public GenreSelectedListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }
}
