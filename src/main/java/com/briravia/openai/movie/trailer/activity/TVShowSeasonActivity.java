/*
 * Shows a TV show's seasons in a horizontal strip and the chosen season's episodes in a vertical
 * list, loading both from TMDB with Volley, and puts trailer sharing behind rewarded ads. onCreate
 * starts AdMob and AppLovin MAX rewarded loads, reads the show and trailer from the Intent, and
 * fetches show details and external ids. It then selects the first season and requests that
 * season's episodes through requestSeasonEpisodes. Listeners and helpers in the document hold this
 * activity and use its public fields directly. A reward from either ad network sets rewardGranted,
 * and when the MAX rewarded ad is hidden with the flag set, shareTrailer sends encrypted text
 * through the share chooser.
 */
package com.briravia.openai.movie.trailer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.tv.Episode;
import com.briravia.openai.movie.trailer.model.tv.Season;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.safedk.android.utils.Logger;

import app.network.EpisodesErrorListener;
import app.network.EpisodesListener;
import app.network.RewardedAdLoader;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;

import app.util.AesEncryptor;
import app.util.UiUtils;

import network.RequestManager;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVShowSeasonActivity extends BaseActivity implements MaxRewardedAdListener {
    public SeasonAdapter seasonAdapter;
    public RecyclerView seasonRecycler;
    public ArrayList<Season> seasons;
    public TvShow tvShow;
    public EpisodeAdapter episodeAdapter;
    public RecyclerView episodeRecycler;
    public ArrayList<Episode> episodes;
    public VideosDetail videosDetail;
    public Season selectedSeason;
    public Episode selectedEpisode;

    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    /**
     * Counts MAX load failures in a row, is reset to 0 by onAdLoaded, and sets the retry delay in
     * onAdLoadFailed.
     */
    public int adLoadRetryCount = 0;
    /**
     * Set by either network's reward callback, read in onAdHidden and cleared in shareTrailer.
     */
    public boolean rewardGranted = false;

    /**
     * Every field starts as an empty object, so nothing is null before onCreate. onCreate then
     * replaces tvShow and videosDetail with the Intent extras.
     */
    public TVShowSeasonActivity() {
        this.seasons = new ArrayList<>();
        this.episodes = new ArrayList<>();
        this.tvShow = new TvShow();
        this.videosDetail = new VideosDetail();
        this.selectedSeason = new Season();
        this.selectedEpisode = new Episode();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tvshow_season);
        initAds();

        maxRewardedAd = MaxRewardedAd.getInstance( "YOUR_MAX_REWARDED_AD_UNIT_ID", this );
        maxRewardedAd.setListener(this);
        // The listener is registered before loadAd, so the first load result reaches onAdLoaded or
        // onAdLoadFailed.
        maxRewardedAd.loadAd();

        final String adUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        AdRequest adRequest = new AdRequest.Builder().build();
        // RewardedAdLoader is given this activity and handles the load result. Until rewardedAd is
        // assigned, EpisodeActionHandler falls back to the MAX ad.
        RewardedAd.load(this, adUnitId, adRequest, new RewardedAdLoader(this));

        this.tvShow = (TvShow) getIntent().getSerializableExtra("TvShow");
        this.videosDetail = (VideosDetail) getIntent().getSerializableExtra("VideosDetail");
        this.seasonRecycler = findViewById(R.id.list_season);
        this.episodeRecycler = findViewById(R.id.list_season_detail);
        TextView textView = findViewById(R.id.tv_name);
        textView.setText(this.tvShow.getName());
        // Seasons scroll sideways, episodes scroll down.
        this.seasonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.episodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapters start over the empty lists. The detail response later swaps in a new list
        // by assigning seasonAdapter.seasons.
        this.seasonAdapter = new SeasonAdapter(this, this.seasons);
        this.episodeAdapter = new EpisodeAdapter(this, this.episodes);
        this.seasonAdapter.listener = new SeasonSelectedListener(this);
        this.episodeAdapter.selectListener = new EpisodeSelectedListener(this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.seasonRecycler.setAdapter(this.seasonAdapter);
        this.episodeRecycler.setAdapter(this.episodeAdapter);

        // Without a connection no request is made and an error dialog is shown instead. The return
        // at the end of this branch keeps that dialog from appearing when online.
        if (UiUtils.isNetworkConnected()) {
            showProgress();
            tvDetailRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "?api_key="
                            + "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideProgress();
                            try {
                                // A fresh list replaces the old one, so a repeated response does
                                // not add duplicates. The adapter is pointed at it below because
                                // the adapter still holds the earlier list.
                                TVShowSeasonActivity.this.seasons = new ArrayList<>();
                                JSONArray seasonsArray = new JSONObject(response).getJSONArray("seasons");
                                for (int i = 0; i < seasonsArray.length(); i++) {
                                    TVShowSeasonActivity.this.seasons.add(new Season((JSONObject) seasonsArray.get(i)));
                                }
                                TVShowSeasonActivity.this.seasonAdapter.seasons = TVShowSeasonActivity.this.seasons;
                                TVShowSeasonActivity.this.seasonAdapter.notifyDataSetChanged();
                                // With zero seasons nothing is selected and no episode request is
                                // sent, so the episode list stays empty. Otherwise index 0 becomes
                                // selected; for seasons [S0, S1] that is S0, and its episodes are
                                // loaded.
                                if (TVShowSeasonActivity.this.seasons.size() > 0) {
                                    TVShowSeasonActivity.this.selectedSeason = TVShowSeasonActivity.this.seasons.get(0);
                                    TVShowSeasonActivity.this.seasonAdapter.selectedSeasonId = TVShowSeasonActivity.this.selectedSeason.getId();
                                    TVShowSeasonActivity.this.seasonAdapter.notifyDataSetChanged();
                                    TVShowSeasonActivity.requestSeasonEpisodes(TVShowSeasonActivity.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    TVShowSeasonActivity.this.hideProgress();
                    UiUtils.showConnectionError(TVShowSeasonActivity.this, volleyError.fillInStackTrace());
                }
            });
            // External ids only fill in tvShow's imdb value, which shareTrailer uses. A failed
            // request is ignored and leaves imdb as it was.
            this.externalIdsRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "/external_ids?api_key=" +
                            "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                TVShowSeasonActivity.this.tvShow.setImdb(new JSONObject(response).getString("imdb_id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
            // Both requests are queued together, so their responses may arrive in either order;
            // only the detail response changes the lists.
            RequestManager.getInstance(this).addToRequestQueue(this.tvDetailRequest);
            RequestManager.getInstance(this).addToRequestQueue(this.externalIdsRequest);
            return;
        }
        UiUtils.showErrorDialog(this, getResources().getString(R.string.connect_falied));
    }

    /**
     * The season strip's listener; SeasonClickListener reaches the activity through it.
     */
    public static class SeasonSelectedListener implements SeasonAdapter.SeasonSelectionListener {
        public final TVShowSeasonActivity activity;

        public SeasonSelectedListener(TVShowSeasonActivity activity) {
            this.activity = activity;
        }
    }

    public StringRequest tvDetailRequest;
    public StringRequest externalIdsRequest;
    public StringRequest seasonRequest;

    /**
     * The URL uses selectedSeason's season number, not its id, so callers must set selectedSeason
     * first. For example, show 100 with season number 2 builds …/tv/100/season/2.
     */
    public static void requestSeasonEpisodes(final TVShowSeasonActivity activity) {
        activity.showProgress();
        activity.seasonRequest = new StringRequest(Request.Method.GET,
                "https://api.themoviedb.org/3/tv/" + activity.tvShow.getId() + "/season/" + activity.selectedSeason.getSeason_number() + "?api_key=" + "YOUR_TMDB_API_KEY",
                new EpisodesListener(activity),
                new EpisodesErrorListener(activity));
        RequestManager.getInstance(activity).addToRequestQueue(activity.seasonRequest);
    }

    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped instead of being passed to startActivity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        // A successful load resets the backoff, so the next failure waits 2 s again.
        adLoadRetryCount = 0;
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {
        // BaseActivity's MAX interstitial reports to this listener too: while an opening waits on
        // it (pendingCallback), the hidden ad is that interstitial, not the rewarded one.
        if (pendingCallback != null) {
            super.onAdHidden(maxAd);
            return;
        }
        // The rewarded ad is reloaded as soon as it closes, whether or not a reward came.
        maxRewardedAd.loadAd();

        // onUserRewarded only sets the flag; the share itself happens here, after the ad has
        // closed.
        if (rewardGranted) {
            shareTrailer();
        }
    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
        adLoadRetryCount++;
        // Exponential backoff, capped at 2^6 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadRetryCount)));
        // For example, failures 1, 2 and 3 wait 2, 4 and 8 s, and from the sixth failure on each
        // retry waits 64 s. A new retry is scheduled after every failure until a load succeeds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxRewardedAd.loadAd();
            }
        }, retryDelay);
    }


    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        // As in onAdHidden: while an opening waits, the failed ad is BaseActivity's interstitial.
        if (pendingCallback != null) {
            super.onAdDisplayFailed(maxAd, maxError);
            return;
        }
        // A failed display goes straight to a reload and leaves rewardGranted as it was.
        maxRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
        // Only sets the flag; onAdHidden acts on it once the ad is hidden.
        rewardGranted = true;
    }

    public final void shareTrailer() {
        // Cleared first, so one reward allows one share even if the encryption then throws.
        rewardGranted = false;
        // The fields are joined with '|'. For example, show "Name", season 1, episode 3 and imdb
        // tt0000001 give Name|1|3|tt0000001 before encryption.
        String shareTrailerMessage = (tvShow.getName() + "|" + selectedSeason.getSeason_number() + "|" + selectedEpisode.getEpisode_number() + "|" + tvShow.getImdb());
        try {
            String encryptedShareTrailerMessage = AesEncryptor.encrypt(this, shareTrailerMessage);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, encryptedShareTrailerMessage);
            intent.setType("text/plain");
            // createChooser with a null title lets the system use its default chooser title.
            startActivitySafely(this, Intent.createChooser(intent, null));
        } catch (GeneralSecurityException e) {
            // An encryption failure is rethrown unchecked, so the share ends with an exception and
            // is not skipped quietly.
            throw new RuntimeException(e);
        }
    }

}
