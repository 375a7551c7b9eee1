/*
 * Opens MovieDetailActivity the way a list does, from a Movie built out of the server's JSON, and
 * waits on its five loaded flags before checking anything. The tests cover the filled rows, hiding
 * empty sections, the bookmark toggle, and the watch button under each pair of flags. As the test
 * names show, the first flag turns on the full watch path and the second turns on the ads. Each
 * test sets its flags first because the watch path depends on them, and the shared helpers come
 * from DetailScreens. playedKey is static so that the season screen's test can reuse it.
 */
package com.briravia.openai.movie.trailer.activity;

import static com.briravia.openai.movie.trailer.activity.DetailScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import testing.MainLooper;

/** MovieDetailActivity: its rows from the server, the bookmark and the three watch paths. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {
    /**
     * A single server serves every test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        DetailScreens.startServer();
    }

    @AfterClass
    public static void resetConfig() {
        // Puts the flags back so that the values set by these tests don't leak into other test
        // classes.
        defaultFlags();
    }

    /** Opens a movie as a list hands it over (without the IMDb id, which the detail adds). */
    static MovieDetailActivity open(int id) throws Exception {
        JSONObject json = json("movie/" + id);
        // With the IMDb id removed, the id in the shared text checked later can only come from the
        // activity's own detail request.
        json.remove("imdb_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Movie", new Movie(json));
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // All five flags must be set; otherwise the assertions race the responses that are still
        // pending.
        MainLooper.idleUntil(() -> activity.detailLoaded && activity.creditsLoaded && activity.videosLoaded
                && activity.imagesLoaded && activity.recommendationsLoaded);
        return activity;
    }

    @Test
    public void rowsHoldTheServersItemsAndTheProgressHides() throws Exception {
        flags(false, false);
        MovieDetailActivity activity = open(1001);
        assertEquals("Starfall", activity.nameText.getText().toString());
        assertEquals(3, activity.castAdapter.casts.size());
        // Trailers keep the server's order, and the first one is what the watch button plays in
        // the tests below.
        assertEquals(Arrays.asList("SfTrailer01", "SfTeaser002"),
                Arrays.asList(activity.trailers.get(0).getKey(), activity.trailers.get(1).getKey()));
        assertEquals(2, activity.backdropAdapter.getItemCount());
        assertTrue(activity.movieAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.castRecycler.getVisibility());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());

        // The trailer row's thumbnails take their keys through the thumbnail loader.
        MainLooper.idleUntil(() -> activity.trailerRecycler.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second video, so a matching videoId shows that each holder binds its
        // own key and not the first one.
        YouTubeThumbnailView thumbnail = ((adapters.TrailerAdapter.TrailerViewHolder)
                activity.trailerRecycler.findViewHolderForAdapterPosition(1)).thumbnail;
        assertEquals("SfTeaser002", thumbnail.videoId);
    }

    @Test
    public void listMovieWithoutOverviewOrDateOpens() throws Exception {
        flags(false, false);
        JSONObject json = json("movie/1001");
        json.remove("overview");
        json.remove("release_date");
        Movie movie = new Movie(json);
        // Movie accepts a missing date; the screen then shows N/A in place of the missing
        // overview.
        assertEquals("", movie.getRelease_year());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("Movie", movie);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        assertEquals("N/A", activity.overviewText.getText().toString());
        // Waits for the pending requests so that none is still outstanding when the test ends.
        MainLooper.idleUntil(() -> activity.detailLoaded && activity.creditsLoaded && activity.videosLoaded
                && activity.imagesLoaded && activity.recommendationsLoaded);
    }

    @Test
    public void emptySectionsAreHidden() throws Exception {
        flags(false, false);
        // Show 1010 comes with no cast, trailers or images, so every one of these sections must be
        // hidden.
        MovieDetailActivity activity = open(1010);
        assertEquals(View.GONE, activity.castText.getVisibility());
        assertEquals(View.GONE, activity.castRecycler.getVisibility());
        assertEquals(View.GONE, activity.trailerRecycler.getVisibility());
        assertEquals(View.GONE, activity.backdropRecycler.getVisibility());
        assertEquals(View.GONE, activity.imageText.getVisibility());
    }

    @Test
    public void bookmarkTogglesTheFavourite() throws Exception {
        flags(false, false);
        MovieDetailActivity activity = open(1002);
        activity.bookMarkButton.performClick();
        assertTrue(Movie.checkMovieFavorite(activity.movie));
        // The second click clears the favourite again, which also leaves the stored favourites as
        // they were before the test.
        activity.bookMarkButton.performClick();
        assertFalse(Movie.checkMovieFavorite(activity.movie));
        // After the toggle back, the button must again show the add-bookmark drawable.
        assertEquals(R.drawable.ic_add_book_mark, shadowOf(activity.bookMarkButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappedCastAndTrailerOpenTheirScreens() throws Exception {
        flags(false, false);
        MovieDetailActivity activity = open(1001);
        click(activity.castRecycler, 0);
        Intent actor = nextStarted(activity);
        assertEquals(ActorDetailActivity.class.getName(), actor.getComponent().getClassName());
        // The started intent must carry the same Cast that sits at position 0 of the activity's
        // list.
        assertEquals(activity.castList.get(0).getId(), ((Cast) actor.getSerializableExtra("Cast")).getId());

        // Taps rel_content in the second trailer row; the player must receive that row's key, not
        // the first one.
        activity.trailerRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_content).performClick();
        assertEquals("SfTeaser002", playedKey(nextStarted(activity)));
    }

    /** Runs the player the intent opens, carried as a parcel the way a phone does, and returns the key it plays. */
    static String playedKey(Intent player) {
        assertEquals(YoutubePlayActivity.class.getName(), player.getComponent().getClassName());
        // Writing the intent to a Parcel and reading it back checks that the extras survive
        // serialization, not just a copy held in memory.
        Parcel parcel = Parcel.obtain();
        player.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        // The parcel can be recycled here because the Intent read from it is built from the
        // parcel's contents.
        parcel.recycle();
        YoutubePlayActivity activity = Robolectric.buildActivity(YoutubePlayActivity.class, carried).setup().get();
        return ((YouTubePlayerView) activity.findViewById(R.id.player)).videoId;
    }

    @Test
    public void withoutFullVersionWatchPlaysTheFirstTrailerOrTellsThereIsNone() throws Exception {
        flags(false, false);
        MovieDetailActivity activity = open(1001);
        // Without the full path, watch plays the first trailer straight away, with no dialog.
        activity.watchNowButton.performClick();
        assertEquals("SfTrailer01", playedKey(nextStarted(activity)));

        // Show 1010 has no trailers, so a dialog takes the player's place.
        activity = open(1010);
        activity.watchNowButton.performClick();
        assertEquals("The trailer does not exists", message(latestDialog()));
    }

    @Test
    public void withoutThePartnerAppTheWarningPlaysOrOpensTheStore() throws Exception {
        flags(true, false);
        MovieDetailActivity activity = open(1001);
        activity.watchNowButton.performClick();
        Dialog warning = latestDialog();
        // The positive button of the warning plays the trailer; the negative button, pressed next,
        // opens the store page instead.
        press(warning, DialogInterface.BUTTON_POSITIVE);
        assertEquals("SfTrailer01", playedKey(nextStarted(activity)));

        activity.watchNowButton.performClick();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.scan.duplicate.file.remove", store.getDataString());
    }

    @Test
    public void withThePartnerAppAndNoAdsTheMovieIsSharedAtOnce() throws Exception {
        flags(true, false);
        // With the partner app reported as installed and no ads, watch shares at once; the shared
        // text joins title, year and the IMDb id with pipes.
        installPartner();
        MovieDetailActivity activity = open(1001);
        activity.watchNowButton.performClick();
        assertEquals("Starfall|2024|tt9001001", sharedPlainText(nextStarted(activity)));
    }

    @Test
    public void withAdsTheDialogPlaysOrSharesAfterTheReward() throws Exception {
        flags(true, true);
        installPartner();
        MovieDetailActivity activity = open(1001);
        // Both rewarded ads must be loaded before the click, so the dialog has an ad to show.
        MainLooper.idleUntil(() -> activity.rewardedAd != null && activity.maxRewardedAd.isReady());
        activity.watchNowButton.performClick();
        // Even with ads, the positive button plays the trailer with no ad first.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("SfTrailer01", playedKey(nextStarted(activity)));

        // Cancel shows the AdMob rewarded ad; its reward shares.
        activity.watchNowButton.performClick();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Starfall|2024|tt9001001", sharedPlainText(nextStarted(activity)));
        assertTrue(activity.maxRewardedAd.isReady());

        // A rewarded ad closed with no reward shares nothing and says so.
        activity.onAdHidden(null);
        assertEquals("Sorry. You have not been given 1 view!", message(latestDialog()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
