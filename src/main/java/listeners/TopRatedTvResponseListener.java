/*
 * Volley response callback that ends the progress, parses a TV show page and replaces the
 * top-rated adapter's tvShows with its results.
 */
package listeners;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import app.movies.MediaListFragment;

/**
 * Hands the top-rated shows to the top-rated row (which shows the first five).
 */
public class TopRatedTvResponseListener implements Response.Listener<String> {
    public final MediaListFragment fragment;

    public TopRatedTvResponseListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideProgress();
        // The list is replaced, not appended to; a failed parse gives the shows read so far,
        // possibly none.
        fragment.topRatedAdapter.tvShows = new TvShowRespond(response).getResults();
        fragment.topRatedAdapter.notifyDataSetChanged();
    }
}
