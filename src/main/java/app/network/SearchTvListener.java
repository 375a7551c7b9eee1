/*
 * Stores TV show search results on SearchActivity by parsing the response into a TvShowRespond and
 * giving its results to both the activity and the TV adapter.
 */
package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

public class SearchTvListener implements Response.Listener<String> {
    public final SearchActivity activity;

    public SearchTvListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loaded flag is set and the completion check runs before the new show list is stored
        // and the adapter refreshed.
        activity.tvSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        TvShowRespond respond = new TvShowRespond(response);
        activity.tvShows = respond.getResults();
        activity.tvAdapter.tvShows = activity.tvShows;
        activity.tvAdapter.notifyDataSetChanged();
    }
}
