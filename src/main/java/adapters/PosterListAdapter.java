/*
 * Shows a list of poster tiles with ratings for either movies or TV shows, with movies taking
 * precedence whenever that list is non-empty. Both lists start empty and are public, so the item
 * count stays 0 until one of them is filled. Each holder sets its click handler once, when it is
 * created. At click time the handler looks up the item by its current position and passes it to
 * ItemClickListener.selectMovies or selectTVShow. Binding, counting and clicks all use the same
 * movie-first check, which keeps positions consistent across them.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PosterListAdapter extends RecyclerView.Adapter {
    public ItemClickListener clickListener;
    public Context context;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();


    /**
     * Only the context is stored; the caller fills movies or tvShows afterwards.
     */
    public PosterListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_list_media, parent, false);
        return new PosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PosterViewHolder viewHolder = (PosterViewHolder) holder;

        // getPoster_path already holds the full w500 image URL, in both branches.
        if (movies.size() > 0) {
            Movie item = movies.get(position);
            viewHolder.rate.setText(item.getVote_average());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            loader.setDefaultRequestOptions(options);
            // The placeholder and error images come from the default options set on this request
            // manager just above.
            loader.load(item.getPoster_path()).into(viewHolder.poster);
        } else if (tvShows.size() > 0) {
            TvShow item = tvShows.get(position);
            viewHolder.rate.setText(item.getVote_average());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            loader.setDefaultRequestOptions(options);
            loader.load(item.getPoster_path()).into(viewHolder.poster);
        }
    }


    @Override
    public int getItemCount() {
        // With both lists empty the count is 0, so onBindViewHolder is never reached with an index
        // into an empty list.
        if (movies.size() > 0) {
            return movies.size();
        } else if (tvShows.size() > 0) {
            return tvShows.size();
        }
        return 0;
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView rate;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image_poster);
            rate = itemView.findViewById(R.id.tv_rate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener or NO_POSITION (-1), which occurs during removal or
                    // layout, makes the tap do nothing instead of indexing out of range.
                    if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (movies.size() > 0) {
                            Movie item = getAdapter().movies.get(getAdapterPosition());
                            getAdapter().clickListener.selectMovies(item);
                        } else if (tvShows.size() > 0) {
                            TvShow item = getAdapter().tvShows.get(getAdapterPosition());
                            getAdapter().clickListener.selectTVShow(item);
                        }
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter so the handler can reach its lists and listener.
         */
        private PosterListAdapter getAdapter() {
            return PosterListAdapter.this;
        }
    }
}
