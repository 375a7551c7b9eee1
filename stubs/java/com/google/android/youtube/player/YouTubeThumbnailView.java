// Stand-in for the YouTube Android Player API's YouTubeThumbnailView: an ImageView whose loader
// client c (t2.b_2.a.b(...)) reports a ready loader through b_2 to its a_2 listener; the loader
// takes the video key into videoId.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No thumbnail is fetched here: the stub loader only writes the key into videoId, whereas the
 * YouTube API loads the thumbnail image into this view.
 */
public class YouTubeThumbnailView extends ImageView {
    public t2.o_2 c;
    /** The key of the video whose thumbnail was asked for last, or null. */
    public String videoId;

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** OnInitializedListener: a(view, reason) on failure, b(view, loader) on success. */
    public interface a_2 {
        void a(YouTubeThumbnailView view, s2.b_2 errorReason);

        void b(YouTubeThumbnailView view, s2.c_2 loader);
    }

    /** The connection callbacks of one view's loader client. */
    public static class b_2 {
        public final YouTubeThumbnailView view;
        private final a_2 listener;

        public b_2(YouTubeThumbnailView view, a_2 listener) {
            this.view = view;
            this.listener = listener;
        }

        /** Connected: hands the loader to the listener. */
        public void a(s2.c_2 loader) {
            listener.b(view, loader);
        }
    }
}
