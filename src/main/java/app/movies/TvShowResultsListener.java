package app.movies;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import java.util.ArrayList;

import adapters.PopularAdapter;

/**
 * The response must be a String, as from a Volley string request; other types fail the cast.
 */
public final class TvShowResultsListener implements Response.Listener {
    public final MediaListFragment owner;

    @Override
    public final void onResponse(Object obj) {
        MediaListFragment mediaListFragment = this.owner;
        String response = (String) obj;
        // Hidden before parsing, so the loading state clears even when parsing throws.
        mediaListFragment.hideProgress();
        ArrayList<TvShow> results = new TvShowRespond(response).getResults();
        PopularAdapter popularAdapter = mediaListFragment.popularAdapter;
        popularAdapter.tvShows = results;
        // Default Volley delivery is on the main thread, which lets the adapter be changed here.
        popularAdapter.notifyDataSetChanged();
    }

    public TvShowResultsListener(MediaListFragment mediaListFragment) {
        this.owner = mediaListFragment;
    }
}
