package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.model.tv.TvShow;

public class TvShowClickListener2 implements View.OnClickListener {
    public final TopRatedAdapter adapter;
    public final TvShow show;

    public TvShowClickListener2(TopRatedAdapter adapter, TvShow tvShow) {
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
