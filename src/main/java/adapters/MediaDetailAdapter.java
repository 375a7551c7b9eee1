/*
 * Shows movies or TV shows as detail rows with rating, poster, title and a styled "Genres: " line.
 * The constructor picks the mode by storing one list; the other list stays empty. Binding,
 * counting and clicks all check movies first, so whenever movies is non-empty the TV list is
 * ignored. Row clicks go to ItemClickListener.selectMovies or selectTVShow for the item at the
 * tapped position.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import spans.CustomTypefaceSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MediaDetailAdapter extends RecyclerView.Adapter {
    public ItemClickListener clickListener;
    public Context context;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();


    /**
     * Movie mode: the constructor with the context first stores only the movie list.
     */
    public MediaDetailAdapter(Context context, ArrayList<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    /**
     * TV mode: the constructor with the list first stores only tvShows. The two constructors
     * differ only in parameter order.
     */
    public MediaDetailAdapter(ArrayList<TvShow> tvShows, Context context) {
        this.context = context;
        this.tvShows = tvShows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_list_media_v2, parent, false);
        return new MediaDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaDetailViewHolder viewHolder = (MediaDetailViewHolder) holder;
        // The mode is checked again on every bind, using the same movie-first order as
        // getItemCount so that position always indexes the list that was counted.
        if (movies.size() > 0) {
            Movie item = movies.get(position);
            viewHolder.rate.setText(item.getVote_average());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            // getPoster_path already holds the full w500 image URL, in both branches.
            loader.setDefaultRequestOptions(options);
            loader.load(item.getPoster_path()).into(viewHolder.profile);
            viewHolder.name.setText(item.getTitle());
            viewHolder.genres.setText(buildLabeledText("Genres: ", item.getGenresText(), context));
        } else if (tvShows.size() > 0) {
            TvShow item = tvShows.get(position);
            viewHolder.rate.setText(item.getVote_average());
            // The TV branch builds the same placeholder and error options as the movie branch and
            // applies them before loading the poster.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            viewHolder.name.setText(item.getName());
            viewHolder.genres.setText(buildLabeledText("Genres: ", item.getGenresText(), context));
            RequestManager loader = Glide.with(context);
            loader.setDefaultRequestOptions(options);
            loader.load(item.getPoster_path()).into(viewHolder.profile);
        }
    }

    /**
     * Returns the label followed by the value, both white, with the label in Poppins Medium and
     * the value in Poppins Regular. With "Genres: " (8 chars) and "Action, Drama" (13 chars), the
     * label spans cover 0–8 and the value spans end up at 8–21 in the 21-char result. Both
     * typefaces are loaded from assets on every call, which means on every bind. A null value
     * throws at value.length().
     */
    public SpannableStringBuilder buildLabeledText(String label, String value, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString spannableLabel = new SpannableString(label);
        spannableLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, label.length(), 0);
        Typeface poppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_medium.ttf");
        // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow when text is inserted at its end.
        spannableLabel.setSpan(new CustomTypefaceSpan("", poppinsMedium), 0, label.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(spannableLabel);

        Typeface poppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_regular.ttf");
        SpannableString spannableValue = new SpannableString(value);
        spannableValue.setSpan(new CustomTypefaceSpan("", poppinsRegular), 0, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, value.length(), 0);
        builder.append(spannableValue);

        return builder;
    }


    /**
     * Follows the same movie-first rule as binding; with both lists empty the count is 0.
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

    public class MediaDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile;
        public TextView rate;
        public TextView name;
        public TextView genres;

        public MediaDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            profile = itemView.findViewById(R.id.ivProfile);
            rate = itemView.findViewById(R.id.tvRate);
            name = itemView.findViewById(R.id.tvName);
            genres = itemView.findViewById(R.id.tvGenres);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked, and NO_POSITION (-1) is rejected, before anything
                    // is indexed; the item is then taken from whichever list is active.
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
         * Returns the enclosing adapter so the click handler can reach its lists and listener.
         */
        private MediaDetailAdapter getAdapter() {
            return MediaDetailAdapter.this;
        }
    }
}
