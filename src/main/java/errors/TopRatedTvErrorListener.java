/*
 * Volley error callback for the top-rated TV request that ends the fragment's progress and then
 * shows the connection error over its activity.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.movies.MediaListFragment;
import app.util.UiUtils;

/**
 * Error callback for the top-rated TV request. It ends the progress, then reports the failure.
 */
public class TopRatedTvErrorListener implements Response.ErrorListener {
    public final MediaListFragment fragment;

    public TopRatedTvErrorListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        // fillInStackTrace records the current stack into the error and returns that same object.
        UiUtils.showConnectionError(fragment.getActivity(), error.fillInStackTrace());
    }
}
