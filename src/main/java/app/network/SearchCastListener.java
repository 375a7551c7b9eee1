/*
 * Stores cast search results on SearchActivity by parsing the response into a CastRespond and
 * giving its results to both the activity and the cast adapter.
 */
package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.CastRespond;

public class SearchCastListener implements Response.Listener<String> {
    public final SearchActivity activity;

    public SearchCastListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loaded flag is set and the completion check runs before the new cast list is stored
        // and the adapter refreshed.
        activity.personSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        CastRespond respond = new CastRespond(response);
        activity.casts = respond.getResults();
        activity.castAdapter.casts = activity.casts;
        activity.castAdapter.notifyDataSetChanged();
    }
}
