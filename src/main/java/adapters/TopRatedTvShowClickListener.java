/*
 * Handles a tap on one top-rated TV row by forwarding that row's show to the adapter's
 * itemClickListener through selectTVShow. The field is read at tap time, so a later assignment
 * still takes effect.
 */
package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.model.tv.TvShow;

public class TopRatedTvShowClickListener implements View.OnClickListener {
    public final TopRatedAdapter adapter;
    public final TvShow show;

    public TopRatedTvShowClickListener(TopRatedAdapter adapter, TvShow tvShow) {
        this.adapter = adapter;
        show = tvShow;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set, a tap does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.selectTVShow(show);
        }
    }
}
