/*
 * Shows one YouTube thumbnail row per VideosDetail and reports a tap on a row's content area to a
 * TrailerSelectionListener with that row's video. Each bind starts a new thumbnail initialization.
 * On success, TrailerThumbnailListener loads the video's key into the thumbnail loader. The tap
 * path reads the video again by adapter position rather than keeping the one from the bind.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.rey.material.widget.RelativeLayout;

import java.util.ArrayList;

import app.util.AesDecryptor;

public class TrailerAdapter extends RecyclerView.Adapter {
    public ArrayList<VideosDetail> videos;
    public TrailerSelectionListener listener;

    public TrailerAdapter(Context context, ArrayList<VideosDetail> videos) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrailerViewHolder(ViewInflater.inflate(parent, R.layout.item_trailer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrailerViewHolder viewHolder = (TrailerViewHolder) holder;
        VideosDetail video = videos.get(position);

        YouTubeThumbnailView thumbnail = viewHolder.thumbnail;
        // The decrypted string is passed to the thumbnail initializer, and decryption runs again
        // on every bind.
        String decrypted = AesDecryptor.decrypt("olgWirEWtV5sGBbdrv6y4oi7LW6CYI1O7nd2ado2YDv/pfYb9TzToiTFnPO3OAM2");
        // The listener keeps the video so its key can be loaded once initialization succeeds.
        TrailerThumbnailListener thumbnailListener = new TrailerThumbnailListener(this, video);
        // Initialize the thumbnail view; the callbacks forward to the thumbnail listener
        YouTubeThumbnailView.b_2 callbacks = new YouTubeThumbnailView.b_2(thumbnail, thumbnailListener);
        (thumbnail.c = t2.b_2.a.b(thumbnail.getContext(), decrypted, callbacks, callbacks)).e();
    }

    @Override
    public int getItemCount() {
        // Returns the size directly, so the list must not be null.
        return videos.size();
    }

    /**
     * Receives the tapped video; it is set through the public listener field and may stay null.
     */
    public interface TrailerSelectionListener {
        void onVideoSelected(VideosDetail video);
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {
        public YouTubeThumbnailView thumbnail;

        public TrailerViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.view_youtube);
            RelativeLayout relativeLayout=itemView.findViewById(R.id.rel_content);
            // The click handler is set once per holder, not per bind, so it looks the video up by
            // the holder's current position at tap time.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NO_POSITION check skips taps on a row that is being removed or has no
                    // position yet.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onVideoSelected(videos.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
