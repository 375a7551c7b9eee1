/*
 * Handles a successful movies response. It hides the owner's progress indicator, parses the body
 * into movies, and gives them to the owner's popular adapter, then redraws.
 */
package app.movies;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import java.util.ArrayList;

/**
 * Takes the String body that a Volley string request delivers.
 */
public final class MovieResultsListener implements Response.Listener<String> {
    public final MediaListFragment owner;

    @Override
    public final void onResponse(String response) {
        owner.hideProgress();
        ArrayList<Movie> results = new MovieRespond(response).getResults();
        // The adapter's movie list is replaced, not appended to, so it shows only this response's
        // results.
        owner.popularAdapter.movies = results;
        owner.popularAdapter.notifyDataSetChanged();
    }

    public MovieResultsListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
