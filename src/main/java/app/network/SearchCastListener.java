package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.CastRespond;

public class SearchCastListener implements Response.Listener{
    public final SearchActivity activity;

    public SearchCastListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonRespond) {
        // Volley hands the body over as Object; this cast expects a String response.
        String string = (String) jsonRespond;
        // The flag is set and completion checked before parsing, so the check still runs if
        // CastRespond throws.
        activity.personSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        CastRespond respond = new CastRespond(string);
        activity.casts = respond.getResults();
        activity.castAdapter.casts = activity.casts;
        activity.castAdapter.notifyDataSetChanged();
    }
}
