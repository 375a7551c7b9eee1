/*
 * Forwards a tap to the PopularAdapter's item listener as selectTVShow with this show, and does
 * nothing if no listener is set.
 */
package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.model.tv.TvShow;

public class TvShowClickListener implements View.OnClickListener {
    public final PopularAdapter adapter;
    public final TvShow tvShow;

    public TvShowClickListener(PopularAdapter adapter, TvShow tvShow) {
        this.adapter = adapter;
        this.tvShow = tvShow;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.selectTVShow(tvShow);
        }
    }
}
