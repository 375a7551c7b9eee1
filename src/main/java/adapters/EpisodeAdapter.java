/*
 * Shows a list of Episode objects as RecyclerView rows, each with name, overview, air date and a
 * still image loaded through Glide. The list is kept by reference, so its current size is the item
 * count. Each bind attaches a fresh EpisodeClickListener, which reads selectListener only when
 * clicked.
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
import com.briravia.openai.movie.trailer.model.tv.Episode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Episode> episodes;
    /**
     * Null until assigned from outside; while it is null, row clicks do nothing.
     */
    public EpisodeSelectListener selectListener;

    public EpisodeAdapter(Context context, ArrayList<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_tv_show_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        Episode episode = episodes.get(position);
        viewHolder.name.setText(episode.getName());
        viewHolder.overview.setText(episode.getOverview());
        viewHolder.date.setText(episode.getAir_date());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_thumbnail);
        options.error(R.drawable.bg_thumbnail);
        RequestManager loader = Glide.with(context);
        // The still path is appended to the builder returned by ImageUrlHelper.prepare for the
        // w500 base, and the resulting string is the URL loaded into the thumbnail.
        loader.load(ImageUrlHelper.prepare(loader, options, "https://image.tmdb.org/t/p/w500").append(episode.getStill_path()).toString())
                .into(viewHolder.thumbnail);
        // A new listener is set on every bind, so a recycled row always reports the episode it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new EpisodeClickListener(this, episode));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Declares no methods; EpisodeClickListener casts it to EpisodeSelectedListener to reach the
     * activity.
     */
    public interface EpisodeSelectListener {
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView date;
        public TextView overview;
        public ImageView thumbnail;

        public EpisodeViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            date = view.findViewById(R.id.tv_date_create);
            overview = view.findViewById(R.id.tv_overview);
            thumbnail = view.findViewById(R.id.image_thumb);
        }
    }
}
