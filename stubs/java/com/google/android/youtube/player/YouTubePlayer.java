// Stand-in for the YouTube Android Player API's YouTubePlayer, with its Provider and
// OnInitializedListener.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** What initialises players (the player view). */
    interface Provider {
    }

    /** Told whether a player could be initialised. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
