/*
 * Opens TVShowDetailActivity from a TvShow built out of the server's JSON and waits on four loaded
 * flags; there is no detail flag here, unlike the movie screen. The tests check the filled rows,
 * the hidden trailer section, the bookmark toggle, and the watch button. Once the partner app is
 * reported as installed, the watch button hands the show and its first trailer to
 * TVShowSeasonActivity. Flags and helpers come from DetailScreens, and defaultFlags restores the
 * flags after the class.
 */
package com.briravia.openai.movie.trailer.activity;

import static com.briravia.openai.movie.trailer.activity.DetailScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import testing.MainLooper;

/** TVShowDetailActivity: its rows from the server, the bookmark and the watch button. */
@RunWith(RobolectricTestRunner.class)
public class TVShowDetailActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        DetailScreens.startServer();
    }

    @AfterClass
    public static void resetConfig() {
        defaultFlags();
    }

    /**
     * Unlike the movie test's open, this passes the show JSON whole.
     */
    static TVShowDetailActivity open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVShowDetailActivity.class)
                .putExtra("TvShow", new TvShow(json("tv/" + id)));
        TVShowDetailActivity activity = Robolectric.buildActivity(TVShowDetailActivity.class, intent).setup().get();
        // Assertions wait for all four rows so they don't race the responses that are still
        // pending.
        MainLooper.idleUntil(() -> activity.creditsLoaded && activity.videosLoaded && activity.imagesLoaded
                && activity.recommendationsLoaded);
        return activity;
    }

    @Test
    public void rowsHoldTheServersItemsAndTheProgressHides() throws Exception {
        flags(false, false);
        TVShowDetailActivity activity = open(2001);
        assertEquals("Harbor Lights", activity.tvName.getText().toString());
        assertEquals(2, activity.castAdapter.getItemCount());
        assertEquals("HlTrailer01", activity.trailerAdapter.videos.get(0).getKey());
        assertTrue(activity.backdropAdapter.getItemCount() > 0);
        assertTrue(activity.tvAdapter.getItemCount() > 0);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());

        activity = open(2006); // no trailer: its section hides
        // Both the trailer list and its heading must be hidden.
        assertEquals(View.GONE, activity.recycleTrailer.getVisibility());
        assertEquals(View.GONE, activity.tvTrailer.getVisibility());
    }

    @Test
    public void showWithoutFirstAirDateOpensWithItsGenresUnknown() throws Exception {
        flags(false, false);
        JSONObject json = json("tv/2001");
        json.remove("first_air_date");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVShowDetailActivity.class)
                .putExtra("TvShow", new TvShow(json));
        // MyApplication.genres is static and shared, so it is saved here and put back in the
        // finally for the other tests.
        ArrayList<Genres> before = MyApplication.genres;
        MyApplication.genres = new ArrayList<>(Arrays.asList(new Genres(18, "Drama"))); // as the main screen loads them
        try {
            TVShowDetailActivity activity = Robolectric.buildActivity(TVShowDetailActivity.class, intent).setup().get();
            // The genres still read N/A here, even though the genre list is filled.
            assertEquals("N/A", activity.tvGenres.getText().toString());
            assertEquals("N/A", activity.tvOverview.getText().toString());
            // Waits for the pending requests before the genre list is restored, so no response
            // arrives after the reset.
            MainLooper.idleUntil(() -> activity.creditsLoaded && activity.videosLoaded && activity.imagesLoaded
                    && activity.recommendationsLoaded);
        } finally {
            MyApplication.genres = before;
        }
    }

    @Test
    public void bookmarkTogglesTheFavourite() throws Exception {
        flags(false, false);
        TVShowDetailActivity activity = open(2002);
        activity.btnBookMark.performClick();
        assertTrue(TvShow.checkTVShowFavorite(activity.tvShow));
        // The second click clears the favourite again, leaving the stored favourites as they were.
        activity.btnBookMark.performClick();
        assertFalse(TvShow.checkTVShowFavorite(activity.tvShow));
    }

    @Test
    public void watchOpensTheSeasonsWithTheFirstTrailerWhenThePartnerAppIsThere() throws Exception {
        flags(true, false);
        TVShowDetailActivity activity = open(2001);
        activity.btnWatchNow.performClick(); // partner app absent: the warning, whose cancel opens the store
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("market://details?id=com.scan.duplicate.file.remove", nextStarted(activity).getDataString());

        // From here on the partner app counts as installed, so watch skips the warning and opens
        // the seasons directly.
        installPartner();
        activity.btnWatchNow.performClick();
        Intent seasons = nextStarted(activity);
        assertEquals(TVShowSeasonActivity.class.getName(), seasons.getComponent().getClassName());
        assertEquals(2001, ((TvShow) seasons.getSerializableExtra("TvShow")).getId());
        // The first trailer travels with the show as VideosDetail.
        assertEquals("HlTrailer01", ((VideosDetail) seasons.getSerializableExtra("VideosDetail")).getKey());

        activity = open(2006);
        activity.btnWatchNow.performClick();
        // Show 2006 has no trailer: the seasons still open, but without the VideosDetail extra.
        assertNull(nextStarted(activity).getSerializableExtra("VideosDetail"));
    }
}
