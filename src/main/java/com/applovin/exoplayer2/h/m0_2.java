package com.applovin.exoplayer2.h;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.movies.MediaListFragment;
import app.util.UiUtils;

/**
 * Top-rated movies error; c is the fragment.
 */
public final class m0_2 implements Response.ErrorListener {

    public final Object c;

    public m0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        if (mediaListFragment.getContext() != null) {
            UiUtils.showConnectionError(mediaListFragment.getContext(), volleyError.fillInStackTrace());
            mediaListFragment.hideProgress();
        }
    }
}
