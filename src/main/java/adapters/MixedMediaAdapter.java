/*
 * Shows movie or TV posters with their ratings in a home-screen row. Movies take precedence
 * whenever that list is non-empty. A tap flips the item's selected flag, passes the row's position
 * to MediaListFragment.setSelectedItem and opens the detail screen through the fragment's
 * BaseActivity. getItemViewType reports selected items as type 1, but onCreateViewHolder ignores
 * the type and inflates the same layout for both. Click handlers are attached on each bind because
 * the static holder has no access to the adapter.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.MediaSelectedListener;
import app.movies.MediaListFragment;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MixedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();
    public MediaSelectListener selectListener;


    public MixedMediaAdapter(Context context) {
        this.context = context;
    }


    /**
     * Returns 1 when the item at this position is marked selected and 0 otherwise; for example, if
     * movies is non-empty and movie 2 is selected, position 2 gives 1. When both lists are empty,
     * 0 is returned.
     */
    @Override
    public int getItemViewType(int position) {
        if (movies.size() > 0) {
            Movie movie = movies.get(position);
            if (movie.isSelected()) {
                return 1;
            }
        } else if (tvShows.size() > 0) {
            TvShow tvShow = tvShows.get(position);
            if (tvShow.isSelected()) {
                return 1;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_genres_home, parent, false);
        return new HomeGenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (movies.size() > 0) {
            Movie item = movies.get(position);
            HomeGenreViewHolder viewHolder = (HomeGenreViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's selected flag before updating the selection and opening the
                    // detail screen. selectListener must be a MediaSelectedListener, and its
                    // fragment's activity must be a BaseActivity.
                    if (selectListener != null) {
                        item.setSelected(!item.isSelected());
                        MediaSelectedListener listener = (MediaSelectedListener) selectListener;
                        // Passes the listener's fragment together with the bind-time position, so
                        // the fragment is told which row was tapped.
                        MediaListFragment.setSelectedItem(listener.fragment, position);
                        ((BaseActivity) listener.fragment.getActivity()).openMovieDetail(item);
                    }
                }
            });
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            loader.setDefaultRequestOptions(options);
            loader.load(item.getPoster_path()).into(viewHolder.poster);
            viewHolder.rate.setText(item.getVote_average());
        } else if (tvShows.size() > 0) {
            // The TV branch matches the movie branch except that it opens openTvShowDetail.
            TvShow item = tvShows.get(position);
            HomeGenreViewHolder viewHolder = (HomeGenreViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // The same selection toggle and casts as in the movie branch apply here.
                        item.setSelected(!item.isSelected());
                        MediaSelectedListener listener = (MediaSelectedListener) selectListener;
                        MediaListFragment.setSelectedItem(listener.fragment, position);
                        ((BaseActivity) listener.fragment.getActivity()).openTvShowDetail(item);
                    }
                }
            });
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            loader.setDefaultRequestOptions(options);
            loader.load(item.getPoster_path()).into(viewHolder.poster);
            viewHolder.rate.setText(item.getVote_average());
        }
    }


    /**
     * Uses the same movie-first rule as binding, so the count and the indexed list always agree.
     */
    @Override
    public int getItemCount() {
        if (movies.size() > 0) {
            return movies.size();
        } else if (tvShows.size() > 0) {
            return tvShows.size();
        }
        return 0;
    }

    /**
     * Holds only the poster and rating views; click handlers are set in onBindViewHolder.
     */
    public static class HomeGenreViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView rate;

        public HomeGenreViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.ivMove);
            rate = itemView.findViewById(R.id.tvRate);
        }
    }

    /**
     * Has no methods. Click code casts it to MediaSelectedListener.
     */
    public interface MediaSelectListener {

    }
}
