/*
 * Handles a tap on an episode row by recording the episode on the activity. It then either offers
 * a rewarded-ad dialog or shares the trailer directly.
 */
package adapters;

import android.app.Dialog;
import android.view.View;

import app.util.WatchAdsDialog;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.activity.EpisodeActionHandler;
import com.briravia.openai.movie.trailer.activity.EpisodeSelectedListener;
import com.briravia.openai.movie.trailer.model.tv.Episode;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final Episode episode;

    public EpisodeClickListener(EpisodeAdapter adapter, Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a select listener is set. The listener is always cast to the
        // activity's EpisodeSelectedListener, so another implementation would throw
        // ClassCastException.
        if (adapter.selectListener != null) {
            ((EpisodeSelectedListener) adapter.selectListener).activity.selectedEpisode = episode;
            // The dialog is offered only when ads are enabled and either rewardedAd is loaded or
            // maxRewardedAd reports ready; in every other case shareTrailer runs at once.
            // selectedEpisode is stored before this check so that either path can read it.
            if (MyApplication.getInstance().showAds
                    && (((EpisodeSelectedListener) adapter.selectListener).activity.rewardedAd != null
                    || ((EpisodeSelectedListener) adapter.selectListener).activity.maxRewardedAd.isReady())) {
                WatchAdsDialog dialog = new WatchAdsDialog(((EpisodeSelectedListener) adapter.selectListener).activity);
                // The dialog's callback wraps the same listener, which routes the dialog result
                // back to the activity.
                dialog.callback = new EpisodeActionHandler((EpisodeSelectedListener) adapter.selectListener);
                Dialog shownDialog = dialog.dialog;
                // If the dialog object holds no Dialog, nothing is shown and the tap has no
                // further effect.
                if (shownDialog != null) {
                    // Re-show the dialog if it is already visible
                    if (shownDialog.isShowing()) {
                        dialog.dialog.dismiss();
                    }
                    dialog.dialog.show();
                }
            } else {
                ((EpisodeSelectedListener) adapter.selectListener).activity.shareTrailer();
            }
        }
    }
}
