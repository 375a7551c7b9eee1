/*
 * Opens GenresListActivity with a TypeList and a Genres extra. It checks the titles loaded from
 * StubServer's discover answers, in the server's order, and the detail screen a click opens.
 * open() also pins the paging state: after a scroll to the end of the single page, page and
 * totalPages both stay 1. The failure test stops the server so that each load fails and shows a
 * dialog, and restarts it in finally so later tests still find it running.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import testing.MainLooper;

/** GenresListActivity: the titles of one genre, from the stand-in server's discover answers. */
@RunWith(RobolectricTestRunner.class)
public class GenresListActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static GenresListActivity open(int type, Genres genre) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenresListActivity.class)
                .putExtra("TypeList", type).putExtra("Genres", genre);
        GenresListActivity activity = Robolectric.buildActivity(GenresListActivity.class, intent).setup().get();
        // Waits for the first page to reach the adapter, so the scroll below runs over a filled
        // grid.
        MainLooper.idleUntil(() -> activity.gridAdapter.getItemCount() > 0);
        // Scrolled to the end of the only page: no further page is asked for.
        activity.recyclerView.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, activity.page);
        assertEquals(1, activity.totalPages);
        return activity;
    }

    @Test
    public void movieGenreListsItsMoviesAndOpensOne() {
        GenresListActivity activity = open(0, new Genres(28, "Action"));
        List<Integer> ids = new ArrayList<>();
        for (Movie movie : activity.movies) {
            ids.add(movie.getId());
        }
        assertEquals(Arrays.asList(1005, 1001, 1008), ids);
        assertEquals("Action", activity.titleView.getText().toString());
        // loading stays true once the only page is in, because the scroll to the end does not
        // clear it.
        assertTrue(activity.loading);

        // Position 2 holds the third id, 1008, which must arrive in the Movie extra.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1008, ((Movie) next.getSerializableExtra("Movie")).getId());
    }

    @Test
    public void failedPageShowsTheErrorAndLeavesTheScrollFreeToAskAgain() throws Exception {
        StubServer.stop();
        try {
            for (int type = 0; type < 2; type++) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenresListActivity.class)
                        .putExtra("TypeList", type).putExtra("Genres", new Genres(18, "Drama"));
                GenresListActivity activity = Robolectric.buildActivity(GenresListActivity.class, intent).setup().get();
                // ShadowDialog keeps every dialog shown during the test, so the second activity's
                // failure shows as the count reaching 2, with the first activity's dialog still
                // counted.
                int dialogs = type + 1;
                MainLooper.idleUntil(() -> ShadowDialog.getShownDialogs().size() == dialogs);
                // A false loading flag after the failed page is what lets the next scroll ask
                // again.
                assertFalse(activity.loading);
            }
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void tvGenreListsItsShows() {
        GenresListActivity activity = open(1, new Genres(18, "Drama"));
        List<Integer> ids = new ArrayList<>();
        for (TvShow show : activity.tvShows) {
            ids.add(show.getId());
        }
        assertEquals(Arrays.asList(2001, 2006, 2004), ids);
        // A TV genre leaves the movie list empty; only tvShows is filled.
        assertEquals(0, activity.movies.size());

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TVShowDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
