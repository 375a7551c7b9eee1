package com.applovin.exoplayer2.i;

import adapters.GenreAdapter;

/**
 * The genre popup's listener; c is the MediaListFragment that adapters.GenreClickListener reads.
 */
public final class n_2 implements GenreAdapter.GenreSelectionListener {

    public final Object c;

    public n_2(Object obj) {
        this.c = obj;
    }
}
