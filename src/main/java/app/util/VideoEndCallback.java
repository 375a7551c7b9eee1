/*
 * Lifecycle callbacks for a native ad's video that only log when playback ends; every other event
 * keeps the base class behaviour.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of a native ad's media; only the end of the video is noted, in the log.
 */
public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        Log.d("VideoEndCallback", "Video playback has ended.");
        super.onVideoEnd();
    }
}
