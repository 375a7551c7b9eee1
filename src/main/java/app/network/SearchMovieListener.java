/*
 * Stores movie search results on SearchActivity by parsing the response into a MovieRespond and
 * giving its results to both the activity and the movie adapter.
 */
package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

public class SearchMovieListener implements Response.Listener<String> {
    public final SearchActivity activity;

    public SearchMovieListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loaded flag is set and the completion check runs before the new movie list is stored
        // and the adapter refreshed.
        activity.movieSearchLoaded = true;
        SearchActivity.checkSearchComplete(activity);
        MovieRespond respond = new MovieRespond(response);
        activity.movies = respond.getResults();
        activity.movieAdapter.movies = activity.movies;
        activity.movieAdapter.notifyDataSetChanged();
    }
}
