/*
 * Volley error handler for the movie new-titles request: it hides the fragment's progress
 * indicator, then shows a connection error built from the failure.
 */
package app.movies;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.UiUtils;

public class MovieErrorListener implements Response.ErrorListener {
    public final MediaListFragment fragment;

    public MovieErrorListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        UiUtils.showConnectionError(fragment.getActivity(), error.fillInStackTrace());
    }
}
