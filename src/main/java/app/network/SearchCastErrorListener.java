/*
 * When a cast search fails, shows a connection error on SearchActivity, then marks the person
 * search as loaded and runs the activity's search-complete check.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briravia.openai.movie.trailer.activity.SearchActivity;

import app.util.UiUtils;

public class SearchCastErrorListener implements Response.ErrorListener {
    public final SearchActivity activity;

    public SearchCastErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity == null) {
            return;
        }
        UiUtils.showConnectionError(activity, error.fillInStackTrace());
        // The flag is still set on failure, so the completion check does not wait on this search.
        activity.personSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
    }
}
