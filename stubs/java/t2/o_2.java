// Stand-in for the YouTube Android Player API's thumbnail loader client: e() connects and reports
// itself as the ready loader; f.a(key) takes the key into the thumbnail view.
package t2;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubeThumbnailView;

public class o_2 extends a_2 {
    public final Service f;
    private final YouTubeThumbnailView.b_2 callbacks;

    o_2(YouTubeThumbnailView.b_2 callbacks) {
        this.callbacks = callbacks;
        this.f = new Service(callbacks.view);
    }

    /**
     * Reports success at once on the caller's thread, without binding to the YouTube service as
     * the real client does.
     */
    public void e() {
        callbacks.a(this);
    }

    /** The remote thumbnail service. */
    public static class Service {
        private final YouTubeThumbnailView view;

        Service(YouTubeThumbnailView view) {
            this.view = view;
        }

        public void a(String videoId) throws RemoteException {
            view.videoId = videoId;
        }
    }
}
