/*
 * Binds either movies or TV shows, never a mix, into poster rows that each show a backdrop image
 * and a vote average. Callers fill the public movies or tvShows list. A non-empty movies list wins
 * both in getItemCount and in binding, so tvShows is shown only while movies is empty. A tap on a
 * row goes to a MovieClickListener or a TvShowClickListener built with this adapter.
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

public class PopularAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();

    public ItemClickListener itemClickListener;

    public PopularAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopularViewHolder(ViewInflater.inflate(parent, R.layout.item_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopularViewHolder viewHolder = (PopularViewHolder) holder;
        // The branch order matches getItemCount, which also checks movies first, so the position
        // always falls inside the list being read.
        if (movies.size() > 0) {
            Movie movie = movies.get(position);
            // The placeholder and error drawables are the same, so a row looks the same while its
            // image loads and after a failed load.
            RequestOptions imageOption = new RequestOptions();
            imageOption.placeholder(R.drawable.bg_thumbnail);
            imageOption.error(R.drawable.bg_thumbnail);
            // Glide.with(context) ties the image loads to the context given at construction.
            RequestManager imageLoader = Glide.with(context);
            // getBackdrop_path already holds the full w500 image URL, in both branches.
            imageLoader.setDefaultRequestOptions(imageOption);
            imageLoader.load(movie.getBackdrop_path()).into(viewHolder.poster);
            viewHolder.rate.setText(movie.getVote_average());
            // The listener is built on each bind, so a recycled row opens the movie it currently
            // shows.
            viewHolder.itemView.setOnClickListener(new MovieClickListener(this, movie));
        } else if (tvShows.size() > 0) {
            TvShow tvShow = tvShows.get(position);
            RequestOptions imageOption = new RequestOptions();
            imageOption.placeholder(R.drawable.bg_thumbnail);
            imageOption.error(R.drawable.bg_thumbnail);
            RequestManager imageLoader = Glide.with(context);
            imageLoader.setDefaultRequestOptions(imageOption);
            imageLoader.load(tvShow.getBackdrop_path()).into(viewHolder.poster);
            viewHolder.rate.setText(tvShow.getVote_average());
            viewHolder.itemView.setOnClickListener(new TvShowClickListener(this, tvShow));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 movies and 10 shows give 3 rows, all movies; 0 movies and 10 shows give 10
        // show rows.
        if (movies.size() > 0) {
            return movies.size();
        } else if (tvShows.size() > 0) {
            return tvShows.size();
        } else {
            return 0;
        }

    }

    /**
     * Holds the backdrop image and rating text views of one item_popular row.
     */
    public class PopularViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView rate;

        public PopularViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.ivItem);
            rate = itemView.findViewById(R.id.tvRate);
        }
    }

}
