package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

public class SearchMovieListener implements Response.Listener {
    public final SearchActivity activity;

    public SearchMovieListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonRespond) {
        // Volley hands the body over as Object; this cast expects a String response.
        String string = (String) jsonRespond;
        // The flag is set and completion checked before parsing, so the check still runs if
        // MovieRespond throws.
        activity.movieSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        MovieRespond respond = new MovieRespond(string);
        activity.movies = respond.getResults();
        activity.movieAdapter.movies = activity.movies;
        activity.movieAdapter.notifyDataSetChanged();
    }
}
