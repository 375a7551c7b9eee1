/*
 * Volley error handler for the TV new-titles request: it hides progress first, then shows a
 * connection error only while the fragment still has an activity.
 */
package app.movies;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.UiUtils;

public class TvErrorListener implements Response.ErrorListener {
    public final MediaListFragment fragment;

    public TvErrorListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        if (fragment.getActivity() == null) return;
        UiUtils.showConnectionError(fragment.getActivity(), error.fillInStackTrace());
    }
}
