// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why a player could not
// be initialised (the stand-in player always initialises).
package com.google.android.youtube.player;

/**
 * Has no values here, unlike the real enum.
 */
public enum YouTubeInitializationResult {
}
