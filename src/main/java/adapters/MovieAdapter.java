/*
 * Shows one horizontal list of posters with title and rating, fed either by movies or by TV shows.
 * Taps are reported through ItemClickListener's selectMovies or selectTVShow. Both lists start
 * empty and each constructor replaces only one of them. Which list is non-empty therefore decides
 * every bind and the item count, and the movie list is checked first.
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import java.util.ArrayList;

/**
 * Horizontal row of posters for either movies or TV shows; the constructor used says which list
 * it starts with. Movies win whenever that list is non-empty, as in the other poster adapters.
 */
public class MovieAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts empty rather than null, so the size checks in getItemCount and onBindViewHolder work
     * when the TV-show constructor leaves this list untouched.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();
    /**
     * Public and never set by a constructor; while it is null, taps on any row do nothing.
     */
    public ItemClickListener listener;

    public MovieAdapter(Context context, ArrayList<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    /**
     * The parameters are swapped relative to the movie constructor. Both lists erase to ArrayList,
     * and two constructors with the same erased signature would not compile, so the order is what
     * tells them apart.
     */
    public MovieAdapter(ArrayList<TvShow> tvShows, Context context) {
        this.context = context;
        this.tvShows = tvShows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieViewHolder(ViewInflater.inflate(parent, R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        // Built anew on every bind, with one drawable as both placeholder and error image.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_thumbnail);
        options.error(R.drawable.bg_thumbnail);
        RequestManager loader = Glide.with(context);
        // getPoster_path already holds the full image URL.
        loader.setDefaultRequestOptions(options);
        // Trace: with 5 movies and 3 shows, getItemCount returns 5 and every row takes this
        // branch. The TV list is shown only when the movie list is empty.
        if (movies.size() > 0) {
            final Movie item = movies.get(position);
            loader.load(item.getPoster_path()).into(viewHolder.poster);
            viewHolder.name.setText(item.getTitle());
            viewHolder.rate.setText(item.getVote_average());
            // The listener captures this row's item and reads listener at tap time. A recycled row
            // therefore reports its current movie, and a null listener makes the tap a no-op.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectMovies(item);
                    }
                }
            });
        } else if (tvShows.size() > 0) {
            final TvShow item = tvShows.get(position);
            loader.load(item.getPoster_path()).into(viewHolder.poster);
            viewHolder.name.setText(item.getName());
            viewHolder.rate.setText(item.getVote_average());
            // Same pattern as the movie branch, but it reports through selectTVShow.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectTVShow(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (movies.size() > 0) {
            return movies.size();
        } else if (tvShows.size() > 0) {
            return tvShows.size();
        }
        // Both lists empty: there are no rows, so onBindViewHolder never has to pick a branch.
        return 0;
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView name;
        public TextView rate;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image_poster);
            name = itemView.findViewById(R.id.tv_name);
            rate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
