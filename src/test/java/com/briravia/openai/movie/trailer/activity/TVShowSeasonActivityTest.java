/*
 * Opens TVShowSeasonActivity for show 2001, with an optional trailer built in intent, and waits
 * through awaitEpisodes for both the episode count and the IMDb id that the screen's own request
 * fills in. The tests cover season selection, sharing an episode with and without ads, the message
 * when there is no trailer, and a show with no seasons. For that last case a local HttpServer
 * takes StubServer's place through the tmdb.host property. A final test checks the error dialog
 * shown when the server is stopped.
 */
package com.briravia.openai.movie.trailer.activity;

import static com.briravia.openai.movie.trailer.activity.DetailScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;
import testing.MainLooper;

/** TVShowSeasonActivity: the season strip, its episodes and sharing an episode. */
@RunWith(RobolectricTestRunner.class)
public class TVShowSeasonActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        DetailScreens.startServer();
    }

    @AfterClass
    public static void resetConfig() {
        defaultFlags();
    }

    /** Opens Harbor Lights' seasons, with its trailer when trailerKey is not null. */
    static TVShowSeasonActivity open(String trailerKey) throws Exception {
        return Robolectric.buildActivity(TVShowSeasonActivity.class, intent(trailerKey)).setup().get();
    }

    /**
     * Builds the intent that the show screen's watch button would send.
     */
    static Intent intent(String trailerKey) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVShowSeasonActivity.class)
                .putExtra("TvShow", new TvShow(json("tv/2001")));
        if (trailerKey != null) {
            // Only the key, name, site and type are given, which is enough for VideosDetail and
            // for playedKey to read the key back.
            JSONObject video = new JSONObject().put("key", trailerKey).put("name", "Trailer").put("site", "YouTube").put("type", "Trailer");
            // The cast picks the Serializable overload of putExtra, matching how the activity
            // reads the extra.
            intent.putExtra("VideosDetail", (java.io.Serializable) new VideosDetail(video));
        }
        return intent;
    }

    static void awaitEpisodes(TVShowSeasonActivity activity, int count) {
        // The IMDb id is awaited as well because the share text needs it, and it arrives on a
        // separate request.
        MainLooper.idleUntil(() -> activity.episodeAdapter.getItemCount() == count
                && "tt9002001".equals(activity.tvShow.getImdb()));
    }

    @Test
    public void firstSeasonIsSelectedAndAnotherLoadsItsEpisodes() throws Exception {
        flags(false, false);
        TVShowSeasonActivity activity = open(null);
        awaitEpisodes(activity, 2);
        assertEquals(2, activity.seasonAdapter.getItemCount());
        // The first season is selected as soon as the screen opens.
        assertEquals(20011, activity.seasonAdapter.selectedSeasonId);
        assertEquals("Low Tide", activity.episodes.get(0).getName());

        // Picking the second season loads its three episodes in place of the first season's two.
        click(activity.seasonRecycler, 1);
        awaitEpisodes(activity, 3);
        assertEquals(2, activity.selectedSeason.getSeason_number());
        // The selected color is applied when the row is bound again, so the test waits for it.
        MainLooper.idleUntil(() -> ((TextView) activity.seasonRecycler.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_name)).getCurrentTextColor() == Color.WHITE);
    }

    @Test
    public void withoutAdsAnEpisodeIsSharedAtOnce() throws Exception {
        flags(true, false);
        TVShowSeasonActivity activity = open("HlTrailer01");
        awaitEpisodes(activity, 2);
        click(activity.episodeRecycler, 1);
        // Position 1 is the second episode of season 1, which is why 1 and 2 appear in the shared
        // text.
        assertEquals("Harbor Lights|1|2|tt9002001", sharedPlainText(nextStarted(activity)));
    }

    @Test
    public void withAdsTheDialogPlaysTheTrailerOrSharesAfterTheAdMobReward() throws Exception {
        flags(true, true);
        TVShowSeasonActivity activity = open("HlTrailer01");
        awaitEpisodes(activity, 2);
        // Both rewarded ads must be loaded before the click, so that the dialog has an ad to show.
        MainLooper.idleUntil(() -> activity.rewardedAd != null && activity.maxRewardedAd.isReady());
        click(activity.episodeRecycler, 0);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The trailer's key from the intent reaches the player, checked through the same parcel
        // round trip as on the movie screen.
        assertEquals("HlTrailer01", MovieDetailActivityTest.playedKey(nextStarted(activity)));

        click(activity.episodeRecycler, 0);
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Harbor Lights|1|1|tt9002001", sharedPlainText(nextStarted(activity)));
        assertTrue(activity.maxRewardedAd.isReady()); // AdMob's ad was the one shown

        // A MAX ad closed without a reward shares nothing.
        activity.onAdHidden(null);
        // Waits until the MAX ad reports ready again before checking that nothing was started.
        MainLooper.idleUntil(() -> activity.maxRewardedAd.isReady());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutATrailerConfirmTellsThereIsNone() throws Exception {
        flags(true, true);
        TVShowSeasonActivity activity = open(null);
        awaitEpisodes(activity, 2);
        // Only rewardedAd is awaited here; the test does not need the MAX ad.
        MainLooper.idleUntil(() -> activity.rewardedAd != null);
        click(activity.episodeRecycler, 0);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The message arrives after the button press, so it is awaited rather than read at once.
        MainLooper.idleUntil(() -> "The trailer does not exists".equals(message(latestDialog())));
    }

    @Test
    public void aShowWithoutSeasonsAsksForNoEpisodes() throws Exception {
        flags(false, false);
        Intent intent = intent(null);
        // A server whose every answer is a show with no seasons.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            // Every path gets the same answer: no seasons and IMDb id tt1.
            byte[] body = "{\"seasons\":[],\"imdb_id\":\"tt1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // The current value is saved so the finally can restore it for the other tests.
        String host = System.getProperty("tmdb.host");
        // Requests go to this server through tmdb.host, which must be set before the activity is
        // built.
        System.setProperty("tmdb.host", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            TVShowSeasonActivity activity = Robolectric.buildActivity(TVShowSeasonActivity.class, intent).setup().get();
            MainLooper.idleUntil(() -> "tt1".equals(activity.tvShow.getImdb())
                    && activity.progressLayout.getVisibility() == View.GONE);
            assertEquals(0, activity.seasonAdapter.getItemCount());
            // With no seasons there is nothing to select, so no episode request is ever made.
            assertNull(activity.seasonRequest);
        } finally {
            System.setProperty("tmdb.host", host);
            empty.stop(0);
        }
    }

    @Test
    public void withTheServerStoppedTheConnectionErrorShows() throws Exception {
        flags(false, false);
        Intent intent = intent(null);
        // With the server stopped, the first request fails; the finally restarts it for the rest
        // of the class.
        StubServer.stop();
        try {
            TVShowSeasonActivity activity = Robolectric.buildActivity(TVShowSeasonActivity.class, intent).setup().get();
            // connect_falied is the resource name exactly as spelled, and the wait ends once its
            // text is the latest dialog's message.
            MainLooper.idleUntil(() -> activity.getString(R.string.connect_falied).equals(message(latestDialog())));
            // No season row is filled after the failed request.
            assertEquals(0, activity.seasonAdapter.getItemCount());
        } finally {
            StubServer.start();
        }
    }
}
