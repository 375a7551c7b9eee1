package app.movies;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import java.util.ArrayList;

import adapters.PopularAdapter;

/**
 * Expects a String response, as a Volley string request delivers; any other type fails the cast.
 */
public final class MovieResultsListener implements Response.Listener {
    public final MediaListFragment owner;

    @Override
    public final void onResponse(Object obj) {
        MediaListFragment mediaListFragment = this.owner;
        String response = (String) obj;
        // Loading is hidden before parsing, so it goes away even if parsing throws.
        mediaListFragment.hideProgress();
        ArrayList<Movie> results = new MovieRespond(response).getResults();
        PopularAdapter popularAdapter = mediaListFragment.popularAdapter;
        popularAdapter.movies = results;
        // Volley delivers responses on the main thread by default, so the adapter is updated
        // directly.
        popularAdapter.notifyDataSetChanged();
    }

    public MovieResultsListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
