// Stand-in for the YouTube app's remote player service: loadVideo shows the video key in the
// player view and records it in the view's videoId.
package youtubeplayer;

import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerService {
    private final YouTubePlayerView view;

    public PlayerService(YouTubePlayerView view) {
        this.view = view;
    }

    /**
     * startMillis is ignored and nothing plays; the key is only displayed.
     */
    public void loadVideo(String videoId, int startMillis) throws RemoteException {
        TextView screen = new TextView(view.getContext());
        screen.setText(videoId);
        view.removeAllViews();
        view.addView(screen);
        view.videoId = videoId;
    }
}
