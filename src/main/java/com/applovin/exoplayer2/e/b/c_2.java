/*
 * Handles a Volley string reply for the fragment held in c: success parses the JSON into top-rated
 * movies for its adapter, and failure shows a connection error.
 */
package com.applovin.exoplayer2.e.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import app.movies.MediaListFragment;
import app.util.UiUtils;

/**
 * Top-rated movies response (the row shows the first five) and upcoming-movies error; c is the
 * fragment.
 */
public final class c_2 implements Response.Listener<String>, Response.ErrorListener {

    public final Object c;

    public c_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onResponse(String response) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        mediaListFragment.hideProgress();
        // The list is replaced, not appended to, so the adapter must be notified next to redraw.
        mediaListFragment.topRatedAdapter.movies = new MovieRespond(response).getResults();
        mediaListFragment.topRatedAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        // A detached fragment has no context, so the error is dropped and hideProgress is skipped.
        if (mediaListFragment.getContext() != null) {
            UiUtils.showConnectionError(mediaListFragment.getContext(), volleyError.fillInStackTrace());
            mediaListFragment.hideProgress();
        }
    }
}
