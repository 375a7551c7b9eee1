/*
 * Volley response callback that ends the progress, parses the upcoming movies page and replaces
 * the upcoming adapter's items with its results.
 */
package handlers;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import app.movies.MediaListFragment;

/**
 * Replaces the upcoming row's items with the upcoming movies.
 */
public class UpcomingMoviesResponseListener implements Response.Listener<String> {
    public final MediaListFragment fragment;

    public UpcomingMoviesResponseListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideProgress();
        // The list is replaced, not appended to; a failed parse gives the movies read so far,
        // possibly none.
        fragment.upcomingAdapter.items = new MovieRespond(response).getResults();
        fragment.upcomingAdapter.notifyDataSetChanged();
    }
}
