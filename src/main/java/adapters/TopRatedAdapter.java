/*
 * Shows a ranked strip of at most five movies or TV shows. Each row has a rank badge, a title,
 * genre text, a rating line and a backdrop image. Binding reads movies when that list is non-empty
 * and tvShows otherwise, and getItemCount follows the same order, so positions stay inside the
 * list being read. Taps are caught on each row's shapeDetail frame rather than the whole item.
 * They go to TopRatedMovieClickListener or TopRatedTvShowClickListener.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import app.util.UiUtils;

public class TopRatedAdapter extends RecyclerView.Adapter {
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();
    public Context context;
    public ItemClickListener itemClickListener;


    public TopRatedAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopRatedViewHolder(ViewInflater.inflate(parent, R.layout.item_topred_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopRatedViewHolder viewHolder = (TopRatedViewHolder) holder;
        if (movies.size() > 0) {
            Movie movie = movies.get(position);
            // Only positions 0 to 4 get a badge. getItemCount never returns more than five, so
            // every bound row, recycled or not, gets its badge set.
            if (position == 0) {
                viewHolder.number.setImageResource(R.drawable.ic_number_1);
            } else if (position == 1) {
                viewHolder.number.setImageResource(R.drawable.ic_number_2);
            } else if (position == 2) {
                viewHolder.number.setImageResource(R.drawable.ic_number_3);
            } else if (position == 3) {
                viewHolder.number.setImageResource(R.drawable.ic_number_4);
            } else if (position == 4) {
                viewHolder.number.setImageResource(R.drawable.ic_number_5);
            }
            viewHolder.name.setText(movie.getTitle());
            // buildStyledText joins the label with the genre text using the context; the label
            // reads "Action: " whatever the genres are.
            viewHolder.action.setText(UiUtils.buildStyledText("Action: ", movie.getGenresText(), context));
            // The vote average is followed by "/10", so 7.5 shows as 7.5/10.
            viewHolder.imdb.setText(UiUtils.buildStyledText("IMDb: ", movie.getVote_average() + "/10", context));

            // The same image serves as placeholder and error image, so a failed load looks like
            // one still loading.
            RequestOptions imageOption = new RequestOptions();
            imageOption.placeholder(R.drawable.bg_thumbnail);
            imageOption.error(R.drawable.bg_thumbnail);
            RequestManager imageLoader = Glide.with(context);
            imageLoader.setDefaultRequestOptions(imageOption);
            imageLoader.load(movie.getBackdrop_path()).into(viewHolder.profile);
            // The click goes on the shape frame, so taps elsewhere in the row do nothing.
            viewHolder.shape.setOnClickListener(new TopRatedMovieClickListener(this, movie));
        } else if (tvShows.size() > 0) {
            TvShow tvShow = tvShows.get(position);

            if (position == 0) {
                viewHolder.number.setImageResource(R.drawable.ic_number_1);
            } else if (position == 1) {
                viewHolder.number.setImageResource(R.drawable.ic_number_2);
            } else if (position == 2) {
                viewHolder.number.setImageResource(R.drawable.ic_number_3);
            } else if (position == 3) {
                viewHolder.number.setImageResource(R.drawable.ic_number_4);
            } else if (position == 4) {
                viewHolder.number.setImageResource(R.drawable.ic_number_5);
            }

            // TV shows use getName where movies use getTitle.
            viewHolder.name.setText(tvShow.getName());
            viewHolder.action.setText(UiUtils.buildStyledText("Action: ", tvShow.getGenresText(), context));
            viewHolder.imdb.setText(UiUtils.buildStyledText("IMDb: ", tvShow.getVote_average() + "/10", context));

            RequestOptions imageOption = new RequestOptions();
            imageOption.placeholder(R.drawable.bg_thumbnail);
            imageOption.error(R.drawable.bg_thumbnail);
            RequestManager imageLoader = Glide.with(context);
            imageLoader.setDefaultRequestOptions(imageOption);
            imageLoader.load(tvShow.getBackdrop_path()).into(viewHolder.profile);

            viewHolder.shape.setOnClickListener(new TopRatedTvShowClickListener(this, tvShow));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at five rows of the list that binding uses, movies first. 3 movies give 3
        // rows, 8 movies give 5, and with both lists empty there are none.
        if (movies.size() < 5 && movies.size() > 0) {
            // Reached only for 1 to 4 movies; a list of exactly 5 movies falls through and gets 5
            // from the else branch.
            return movies.size();
        } else if (tvShows.size() < 5 && movies.size() == 0) {
            // Covers an empty movies list with 0 to 4 shows, so both lists empty give 0 rows.
            return tvShows.size();

        } else {
            // Reached when movies has five or more entries, or when movies is empty and tvShows
            // has five or more, so position 4 is in range in both cases.
            return 5;
        }
    }

    /**
     * Holds the badge, image, click frame and three text views of one item_topred_v2 row.
     */
    public class TopRatedViewHolder extends RecyclerView.ViewHolder {
        public ImageView number, profile;
        public FrameLayout shape;
        public TextView name, action, imdb;

        public TopRatedViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.ivNumberCount);
            profile = itemView.findViewById(R.id.imageProfile);
            name = itemView.findViewById(R.id.tvName);
            action = itemView.findViewById(R.id.tvAction);
            imdb = itemView.findViewById(R.id.tvIMDB);
            shape = itemView.findViewById(R.id.shapeDetail);
        }
    }
}
