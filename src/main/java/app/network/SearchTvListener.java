package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

public class SearchTvListener implements Response.Listener{
    public final SearchActivity activity;

    public SearchTvListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonRespond) {
        // Volley hands the body over as Object; this cast expects a String response.
        String string = (String) jsonRespond;
        // The flag is set and completion checked before parsing, so the check still runs if
        // TvShowRespond throws.
        activity.tvSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        TvShowRespond respond = new TvShowRespond(string);
        activity.tvShows = respond.getResults();
        activity.tvAdapter.tvShows = activity.tvShows;
        activity.tvAdapter.notifyDataSetChanged();
    }
}
