/*
 * When a TV search fails, shows a connection error on SearchActivity, then marks the TV search as
 * loaded and runs the activity's search-complete check.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briravia.openai.movie.trailer.activity.SearchActivity;

import app.util.UiUtils;

public class SearchTvErrorListener implements Response.ErrorListener {
    public final SearchActivity activity;

    public SearchTvErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity == null) {
            return;
        }
        UiUtils.showConnectionError(activity, error.fillInStackTrace());
        // The flag is still set on failure, so the completion check does not wait on this search.
        activity.tvSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
    }
}
