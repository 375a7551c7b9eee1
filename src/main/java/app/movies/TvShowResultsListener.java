/*
 * Handles a successful TV shows response. It hides the owner's progress indicator, parses the body
 * into shows, and gives them to the owner's popular adapter, then redraws.
 */
package app.movies;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import java.util.ArrayList;

/**
 * Takes the String body that a Volley string request delivers.
 */
public final class TvShowResultsListener implements Response.Listener<String> {
    public final MediaListFragment owner;

    @Override
    public final void onResponse(String response) {
        owner.hideProgress();
        ArrayList<TvShow> results = new TvShowRespond(response).getResults();
        // The adapter's show list is replaced, not appended to, so it shows only this response's
        // results.
        owner.popularAdapter.tvShows = results;
        owner.popularAdapter.notifyDataSetChanged();
    }

    public TvShowResultsListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
