/*
 * Handles the TV new-titles response: it parses the text into TvShowRespond, appends the shows
 * that have a usable poster to the fragment's tvShowList, and redraws the featured row with that
 * list.
 */
package app.movies;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

public class TvResponseListener implements Response.Listener<String> {
    public final MediaListFragment fragment;

    public TvResponseListener(MediaListFragment mediaListFragment) {
        fragment=mediaListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideProgress();
        TvShowRespond tvShowRespond = new TvShowRespond(response);
        for (int i = 0; i < tvShowRespond.getResults().size(); i++) {
            // Null, empty and missing poster paths are skipped (getPoster_path prefixes the image
            // base, so a JSON null ends in "null").
            if (tvShowRespond.getResults().get(i).getPoster_path() != null &&
                    !tvShowRespond.getResults().get(i).getPoster_path().equals("") &&
                    !tvShowRespond.getResults().get(i).getPoster_path().endsWith("null")) {
                TvShow tvShow = tvShowRespond.getResults().get(i);
                // Selection keys on the response index, so only result 0 can start selected; if
                // result 0 is skipped for its poster, no kept show is selected.
                if(i == 0)
                    tvShow.setSelected(true);
                else tvShow.setSelected(false);
                fragment.tvShowList.add(tvShow);
            }
        }
        // The adapter gets the fragment's own list, not a copy, so later appends show up after the
        // next redraw.
        fragment.genreAdapter.tvShows = fragment.tvShowList;
        fragment.genreAdapter.notifyDataSetChanged();
    }
}
