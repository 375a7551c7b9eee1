// Stand-in for the YouTube Android Player API's client factory: a.b(context, developerKey,
// connected, failed) makes the loader client of one thumbnail view.
package t2;

import android.content.Context;

import com.google.android.youtube.player.YouTubeThumbnailView;

public class b_2 {
    public static final b_2 a = new b_2();

    public o_2 b(Context context, String developerKey, YouTubeThumbnailView.b_2 connected, YouTubeThumbnailView.b_2 failed) {
        return new o_2(connected);
    }
}
