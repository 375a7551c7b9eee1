/*
 * One stored object serves two roles: invoke forwards it as an event to a_2.c0, while the Volley
 * error handler treats it as a MediaListFragment.
 */
package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.exoplayer2.l.p_2;

import app.movies.MediaListFragment;

import app.util.UiUtils;

public final class e0_2 implements p_2.a_2, Response.ErrorListener {

    public final Object c;

    public e0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.c0((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        // Without a context the error is not shown, and the progress indicator is left as it is.
        if (mediaListFragment.getContext() != null) {
            UiUtils.showConnectionError(mediaListFragment.getContext(), volleyError.fillInStackTrace());
            mediaListFragment.hideProgress();
        }
    }
}
