/*
 * Shows a row of cast members from item_people_v2, each with a name and a profile picture.
 * onBindViewHolder passes the row's Cast to the holder's bind, which builds the image URL through
 * ImageUrlHelper and loads it with Glide. It then sets a click listener built from this adapter
 * and that Cast. selectListener is a public field typed by CastSelectListener, an interface with
 * no methods.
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
import com.briravia.openai.movie.trailer.model.Cast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Lists cast members. Clicks go through CastClickListener.
 */
public class PeopleRowAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Cast> casts;
    /**
     * Public and unset by the constructor, so it stays null until a caller assigns it.
     */
    public CastSelectListener selectListener;

    /**
     * Keeps the caller's list reference and does not copy it.
     */
    public PeopleRowAdapter(ArrayList<Cast> casts, Context context) {
        this.casts = casts;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the view itself.
        View view = ViewInflater.inflate(parent, R.layout.item_people_v2, parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CastViewHolder viewHolder = (CastViewHolder) holder;
        Cast cast = casts.get(position);
        // Glide is tied to the adapter's stored context, not to the item view's own context.
        viewHolder.bind(cast, context);

        // A new listener on each bind ties the click to the cast member now at this position.
        viewHolder.itemView.setOnClickListener(new CastClickListener(this, cast));
    }


    @Override
    public int getItemCount() {
        // Read live from the shared list, so changes to it show up after a notify call.
        return casts.size();
    }

    /**
     * Has no methods. CastClickListener casts it to app.movies.PeopleSelectedListener.
     */
    public interface CastSelectListener {

    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. bind still takes the
     * context as a parameter.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView profile;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvPeople);
            profile = itemView.findViewById(R.id.ivPeople);
        }

        /**
         * Loads the profile picture from the w500 base plus profile_path, with one drawable as
         * both placeholder and error, then sets the name.
         */
        void bind(Cast cast, Context context) {
            // New options on every bind. prepare installs them as the loader's defaults.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bg_thumbnail);
            options.error(R.drawable.bg_thumbnail);
            RequestManager loader = Glide.with(context);
            // The argument is evaluated before load runs, so prepare has already set the defaults
            // when the request is created. For a profile_path of /abc.jpg, the URL is the w500
            // base followed by /abc.jpg.
            loader.load(ImageUrlHelper.prepare(loader, options, "https://image.tmdb.org/t/p/w500").append(cast.getProfile_path()).toString()).into(profile);
            name.setText(cast.getName());
        }
    }
}
