/*
 * Handles the two buttons of the watch-ads dialog for an episode, reaching the season screen
 * through its EpisodeSelectedListener owner. Confirm plays the screen's current trailer. Cancel
 * shows a rewarded ad, using a loaded AdMob ad first and the AppLovin MAX ad as a fallback.
 * Neither path shares anything here: the reward only sets rewardGranted, which
 * TVShowSeasonActivity.onAdHidden checks before sharing.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.briravia.openai.movie.trailer.R;

import app.util.WatchAdsDialog;

public class EpisodeActionHandler implements WatchAdsDialog.Callback {
    public final EpisodeSelectedListener owner;
    public EpisodeActionHandler(EpisodeSelectedListener owner) { this.owner = owner; }

    @Override
    public void onConfirm() {
        // No trailer passed in, or a null or empty key, means there is no trailer, so a notice
        // appears instead of the player.
        if (this.owner.activity.videosDetail == null || this.owner.activity.videosDetail.getKey() == null || this.owner.activity.videosDetail.getKey().equals("")) {
            new AlertDialog.Builder(this.owner.activity)
                    .setTitle("Notification")
                    .setMessage("The trailer does not exists")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // The Yes button only closes the dialog, because no action is attached to
                        // it.
                        @Override public void onClick(DialogInterface dialog, int whichButton) { }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(R.drawable.icon_app_corner)
                    .show();
        } else {
            this.owner.activity.openVideoPlayer(this.owner.activity.videosDetail);
        }
    }

    @Override
    public void onCancel() {
        // A non-null AdMob ad is shown first. The MAX ad is used only when it reports ready, and
        // when neither is available the tap does nothing.
        RewardedAd rewardedAd = this.owner.activity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(this.owner.activity,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Only sets the flag; nothing is shared from this listener.
                            owner.activity.rewardGranted = true;
                        }
                    });
        } else if (this.owner.activity.maxRewardedAd.isReady()) {
            this.owner.activity.maxRewardedAd.showAd();
        }
    }
}
