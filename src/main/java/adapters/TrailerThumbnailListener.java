/*
 * Handles the outcome of a YouTube thumbnail initialization for one trailer. The failure callback
 * does nothing. The success callback points the returned loader at the trailer's key, then
 * installs an empty loader listener. Before each of these two steps it throws
 * IllegalStateException when loader.a() returns false.
 */
package adapters;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;

public class TrailerThumbnailListener implements YouTubeThumbnailView.a_2 {
    public final VideosDetail video;

    /**
     * The adapter argument is not kept.
     */
    public TrailerThumbnailListener(TrailerAdapter adapter, VideosDetail video) {
        this.video = video;
    }

    /**
     * Empty, so a failed initialization leaves the thumbnail view as it was.
     */
    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, s2.b_2 errorReason) {
    }

    @Override
    public void b(YouTubeThumbnailView youTubeThumbnailView, s2.c_2 youTubeThumbnailLoader) {
        String key = video.getKey();
        // Point the loader at this video, then attach a thumbnail listener
        t2.a_2 loader = (t2.a_2) youTubeThumbnailLoader;
        if (!loader.a()) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
        t2.o_2 remoteLoader = (t2.o_2) loader;
        try {
            // A RemoteException is rethrown unchecked, so it leaves this callback as an
            // IllegalStateException.
            remoteLoader.f.a(key);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        s2.c_2.a_2 thumbnailListener = new s2.c_2.a_2() {};
        if (!loader.a()) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
        // The check is repeated right before the assignment because it is made again after the key
        // was set.
        loader.b = thumbnailListener;
    }
}
