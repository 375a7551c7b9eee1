/*
 * Reports a failed top-rated movies request to the user and stops the fragment's progress
 * indicator.
 */
package app.movies;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.UiUtils;

/**
 * Top-rated movies error.
 */
public final class TopRatedMoviesErrorListener implements Response.ErrorListener {

    public final MediaListFragment fragment;

    public TopRatedMoviesErrorListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // getContext is null once the fragment is detached; the error is then dropped and the
        // progress indicator is left as it is.
        if (fragment.getContext() != null) {
            UiUtils.showConnectionError(fragment.getContext(), volleyError.fillInStackTrace());
            fragment.hideProgress();
        }
    }
}
