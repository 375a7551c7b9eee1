// Stand-in for the YouTube Android Player API's YouTubePlayerView (the YouTube app plays the
// video): e.b(view, key, listener) initialises at once and reports success with a player whose
// playerService.loadVideo shows the video key in this view and records it in videoId.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import youtubeplayer.PlayerService;
import youtubeplayer.YouTubePlayerImpl;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public final Initializer e = new Initializer();
    /** The key of the video loaded last, or null. */
    public String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Initialises the view's player. */
    public static class Initializer {
        /**
         * Success comes at once, key ignored; the real view initialises asynchronously through the
         * YouTube app.
         */
        public void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            listener.onInitializationSuccess(view, new YouTubePlayerImpl(new PlayerService(view)), false);
        }
    }
}
