/*
 * Full-screen callback for a movie's rewarded AdMob ad, reaching the activity through
 * MovieRewardHandler. On dismissal it shares the movie when rewardEarned is set, and otherwise
 * tells the user that no view was granted. Whether the ad is dismissed or fails to show, it drops
 * the used ad and asks the activity for a new load.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.MovieDetailActivity.MovieRewardHandler;

public class MovieRewardAdCallback extends FullScreenContentCallback {
    public final MovieRewardHandler owner;
    public MovieRewardAdCallback(MovieRewardHandler owner) { this.owner = owner; }
    @Override public void onAdShowedFullScreenContent() {}

    @Override public void onAdDismissedFullScreenContent() {
        if (owner.activity.rewardEarned) {
            owner.activity.shareMovie();
        } else {
            new AlertDialog.Builder(owner.activity)
                    .setTitle("Notification")
                    .setMessage("Sorry. You have not been given 1 view!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) { }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(R.drawable.icon_app_corner)
                    .show();
        }
        // A rewarded ad object can be shown only once, so the reference is dropped before the next
        // load is requested.
        owner.activity.rewardedAd = null;
        owner.activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e){
        // A failed show gives the user no message; it only replaces the ad.
        owner.activity.rewardedAd = null;
        owner.activity.loadRewardedAd();
    }

    @Override public void onAdImpression() {}
    @Override public void onAdClicked() {}
}
