/*
 * Volley error callback for the TV genre request. When the fragment still has a context, it shows
 * the connection error, sets loadingShown and ends the progress.
 */
package genres;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.movies.MediaListFragment;
import app.util.UiUtils;

/**
 * TV genre list error: reports it and, like the movie one (g0_2), lets the progress end.
 */
public class GenresTvErrorListener implements Response.ErrorListener {
    public final MediaListFragment fragment;

    public GenresTvErrorListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no context nothing at all happens, so the progress is not ended on this path.
        if (fragment.getContext() != null) {
            UiUtils.showConnectionError(fragment.getContext(), error.fillInStackTrace());
            fragment.loadingShown = true;
            fragment.hideProgress();
        }
    }
}
