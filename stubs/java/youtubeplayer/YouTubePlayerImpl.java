// Stand-in for the YouTube Android Player API's player implementation: it drives its
// playerService.
package youtubeplayer;

import com.google.android.youtube.player.YouTubePlayer;

public class YouTubePlayerImpl implements YouTubePlayer {
    public final PlayerService playerService;

    public YouTubePlayerImpl(PlayerService playerService) {
        this.playerService = playerService;
    }
}
