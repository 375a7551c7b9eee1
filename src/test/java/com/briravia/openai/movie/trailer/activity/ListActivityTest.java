/*
 * Opens ListActivity for one TypeList category and drives its paging against StubServer by
 * scrolling the grid to its end. The tests check the order and count of the loaded titles, the
 * page counters, the loading flag and the detail intent a click starts. The retry test first cuts
 * the network through ShadowConnectivityManager and then stops the server, checking that neither
 * attempt moves the page on, before letting the paging finish. The last test hands a built answer
 * straight to movieListener to check that titles without a poster are dropped.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Images.assertLoads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;

import com.briravia.openai.movie.trailer.model.TypeList;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import testing.MainLooper;

/** ListActivity: one category grid, paged from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static ListActivity open(TypeList type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("TypeList", type);
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /** Scrolls the grid to its end, page after page, until it holds all count items. */
    static void scrollToTheEnd(ListActivity activity, int count) {
        // Waits for the first page before any scrolling starts.
        MainLooper.idleUntil(() -> activity.adapter.getItemCount() > 0);
        // Six rounds are more than the three pages the movie tests expect, and each round waits
        // for the previous request to settle first.
        for (int i = 0; i < 6; i++) {
            // Waits until the last request is done or all count items are in. The second condition
            // is needed because loading stays true after the final page, and the wait would
            // otherwise never end.
            MainLooper.idleUntil(() -> !activity.loading || activity.adapter.getItemCount() == count);
            activity.recyclerView.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void popularMoviesPageToTheLastPageAndOpenTheirDetail() {
        ListActivity activity = open(TypeList.MOVIES_POPULAR);
        scrollToTheEnd(activity, 10);
        List<Integer> ids = new ArrayList<>();
        for (Movie movie : activity.movies) {
            ids.add(movie.getId());
        }
        // All ten movies by popularity, three pages of four, none twice.
        assertEquals(Arrays.asList(1005, 1001, 1007, 1004, 1008, 1003, 1002, 1010, 1006, 1009), ids);
        // With four movies per page, ten movies fill pages 1 to 3 as 4 + 4 + 2.
        assertEquals(3, activity.page);
        assertEquals(3, activity.totalPages);
        // Scrolled past the last page: no request, and the flag stays set.
        assertTrue(activity.loading);
        assertEquals("More Popular Movies", activity.titleView.getText().toString());

        // Position 9 holds the tenth id, 1009.
        activity.recyclerView.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1009, ((Movie) next.getSerializableExtra("Movie")).getId());
    }

    /** Scrolls back a little and down to the end again, as a user does to ask for more. */
    static void scrollAgain(RecyclerView list) {
        // Scrolling up first makes the next downward scroll a real move, because a grid already at
        // its end does not scroll any further.
        list.scrollBy(0, -100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void offlineOrFailedPageIsAskedAgainOnTheNextScroll() throws Exception {
        ListActivity activity = open(TypeList.MOVIES_POPULAR);
        MainLooper.idleUntil(() -> activity.movies.size() == 4 && !activity.loading);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored after the offline step.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        scrollAgain(activity.recyclerView); // offline: the dialog, and nothing is sent
        assertFalse(activity.loading);
        assertEquals(1, activity.page);

        network.setActiveNetworkInfo(connected);
        StubServer.stop();
        try {
            scrollAgain(activity.recyclerView); // the request fails
            // The offline step showed one dialog and the failed request a second one; ShadowDialog
            // counts both.
            MainLooper.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        } finally {
            StubServer.start();
        }
        assertFalse(activity.loading);
        assertEquals(1, activity.page);

        // With the server back, this scroll loads page 2, and the rest then pages to the end with
        // no movie repeated.
        scrollAgain(activity.recyclerView);
        scrollToTheEnd(activity, 10);
        List<Integer> ids = new ArrayList<>();
        for (Movie movie : activity.movies) {
            ids.add(movie.getId());
        }
        assertEquals(Arrays.asList(1005, 1001, 1007, 1004, 1008, 1003, 1002, 1010, 1006, 1009), ids);
    }

    @Test
    public void tvCategoryFillsTheShowList() {
        ListActivity activity = open(TypeList.TV_SHOW_POPULAR);
        scrollToTheEnd(activity, 6);
        assertEquals(6, activity.tvShows.size());
        assertEquals(6, activity.adapter.getItemCount());
        // 2002 is expected first and 2003 sixth, in the server's popular order for shows.
        assertEquals(2002, activity.tvShows.get(0).getId());

        activity.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TVShowDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2003, ((TvShow) next.getSerializableExtra("TvShow")).getId());
        // assertLoads checks the sixth row's poster view against that show's poster path.
        assertLoads(activity.tvShows.get(5).getPoster_path(),
                activity.recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.image_poster));
    }

    @Test
    public void resultsWithoutPosterAreLeftOut() {
        ListActivity activity = open(TypeList.MOVIES_TOP_RATE);
        MainLooper.idleUntil(() -> !activity.loading && activity.movies.size() > 0);
        int before = activity.movies.size();
        // Calls the listener directly with a one-page answer, so its results are added after the
        // movies already loaded, without any request.
        activity.movieListener.onResponse("{\"page\":1,\"total_pages\":1,\"results\":["
                + movie(1, "\"/a.jpg\"") + "," + movie(2, "null") + "]}");
        // Two results go in and one is kept: the null poster_path drops movie 2, and movie 1 lands
        // at index before.
        assertEquals(before + 1, activity.movies.size());
        assertEquals(1, activity.movies.get(before).getId());
        assertEquals(before + 1, activity.adapter.getItemCount());
    }

    static String movie(int id, String poster) {
        // poster is spliced in raw, so callers pass either a quoted JSON string or the bare word
        // null.
        return "{\"id\":" + id + ",\"vote_count\":1,\"vote_average\":5,\"title\":\"T\",\"original_title\":\"T\",\"poster_path\":"
                + poster + ",\"backdrop_path\":null,\"overview\":\"\",\"release_date\":\"2024-01-01\"}";
    }
}
