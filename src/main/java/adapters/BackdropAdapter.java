/*
 * Shows a row of backdrop images. onCreateViewHolder inflates item_backdrop through ViewInflater.
 * onBindViewHolder then loads the image for each position with Glide into the holder's ImageView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The backdrop row of the detail screens: one image per backdrop.
 */
public class BackdropAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so a caller that
     * changes the list must notify the adapter before the next layout.
     */
    public ArrayList<Image> backdrops;

    public BackdropAdapter(Context context, ArrayList<Image> backdrops) {
        this.context = context;
        this.backdrops = backdrops;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views to itself.
        return new BackdropViewHolder(ViewInflater.inflate(parent, R.layout.item_backdrop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The URL is the fixed w500 image base followed by the backdrop's file_path. One drawable
        // serves both while loading and on failure, so a failed image looks like one not yet
        // loaded.
        Glide.with(context).load("https://image.tmdb.org/t/p/w500" + backdrops.get(position).getFile_path())
                .apply(new RequestOptions().placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail))
                .into(((BackdropViewHolder) holder).image);
    }

    @Override
    public int getItemCount() {
        return backdrops.size();
    }

    public class BackdropViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackdropViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so every later bind reuses the same view.
            image = itemView.findViewById(R.id.image_backdrop);
        }
    }
}
