/*
 * Shows poster and rating tiles from a list that may hold Movie or TvShow objects, telling them
 * apart per item with instanceof. Taps go to itemClickListener's selectMovies or selectTVShow,
 * chosen by the same test. The list starts empty and is replaced as a whole by the caller, which
 * must then notify the adapter.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import java.util.ArrayList;

/**
 * Upcoming row. items holds upcoming movies or, on the TV tab, the shows airing today; the
 * response listener replaces the list outright.
 */
public class UpcomingAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The wildcard type lets the adapter read items only as Object. Any element that is not a
     * Movie is cast to TvShow, so an element of any other type throws ClassCastException when
     * bound.
     */
    public ArrayList<?> items = new ArrayList<>();
    /**
     * Public and never set here; it is checked on every tap, so it may be assigned at any time.
     */
    public ItemClickListener itemClickListener;

    public UpcomingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpcomingViewHolder(ViewInflater.inflate(parent, R.layout.item_genres_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingViewHolder viewHolder = (UpcomingViewHolder) holder;
        Object item = items.get(position);
        // Worked: a list holding a Movie then a TvShow binds row 0 as a movie and row 1 as a show,
        // so a mixed list also binds.
        boolean isMovie = item instanceof Movie;
        // The models' poster getters already return the full w500 URL.
        String poster = isMovie ? ((Movie) item).getPoster_path() : ((TvShow) item).getPoster_path();
        viewHolder.rate.setText(isMovie ? ((Movie) item).getVote_average() : ((TvShow) item).getVote_average());
        Glide.with(context).load(poster).placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail).into(viewHolder.poster);
        // item and isMovie are effectively final locals captured per bind, so a recycled tile
        // always reports the object it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                if (isMovie) {
                    itemClickListener.selectMovies((Movie) item);
                } else {
                    itemClickListener.selectTVShow((TvShow) item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView rate;

        public UpcomingViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.ivMove);
            rate = itemView.findViewById(R.id.tvRate);
        }
    }
}
