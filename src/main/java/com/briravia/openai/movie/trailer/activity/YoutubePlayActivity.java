/*
 * Plays one trailer in a YouTube player view. onCreate reads the VideosDetail passed as a
 * Parcelable extra, decrypts the player's developer key, checks that the key is not empty and
 * starts the player with a listener. When initialization succeeds, the listener loads the
 * trailer's key through the player implementation's service. Every touch is handed to
 * DetectTouchUtils before normal dispatch.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;

import checks.PreconditionUtils;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import app.util.AesDecryptor;

import youtubeplayer.PlayerRuntimeException;
import youtubeplayer.YouTubePlayerImpl;

public class YoutubePlayActivity extends YouTubeBaseActivity {

    public VideosDetail videosDetail;


    public YoutubePlayActivity(){
        this.videosDetail = new VideosDetail();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_youtube_play);
        // Replaces the constructor's empty VideosDetail with the one passed in the Intent under
        // "VideosDetail".
        this.videosDetail = getIntent().getExtras().getParcelable("VideosDetail");
        YouTubePlayerView playerView = findViewById(R.id.player);
        // The key is stored as an encrypted literal and decrypted at runtime. checkNotEmpty then
        // rejects an empty result before the player is started.
        String developerKey = AesDecryptor.decrypt("olgWirEWtV5sGBbdrv6y4oi7LW6CYI1O7nd2ado2YDv/pfYb9TzToiTFnPO3OAM2");
        YouTubePlayer.OnInitializedListener listener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                String key = YoutubePlayActivity.this.videosDetail.getKey();
                // The cast gives access to playerService, so loadVideo goes straight to the player
                // service. Its RemoteException is wrapped as the unchecked PlayerRuntimeException.
                YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
                try {
                    // A start time of 0 ms plays the trailer from the beginning.
                    playerImpl.playerService.loadVideo(key, 0);
                } catch (RemoteException e) {
                    throw new PlayerRuntimeException(e);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        };
        PreconditionUtils.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
        playerView.e.b(playerView, developerKey, listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is reported under the YouTube player package name first, and the normal
        // dispatch result is returned unchanged.
        DetectTouchUtils.activityOnTouch("com.google.android.youtube.player", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
