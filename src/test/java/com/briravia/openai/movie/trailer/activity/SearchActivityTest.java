/*
 * Drives SearchActivity against StubServer. Each test opens the screen afresh in open, waits for
 * the three trending lists and asserts them, then submits text through the keyboard's search
 * action or the search button. The tests check that a query fills the movie, TV and person results
 * and that tapping each opens the matching screen. They also check that spaces are percent-encoded
 * in the request URLs, that repeating the last query sends no new request, and that an empty query
 * brings the trending lists back.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import testing.MainLooper;

/** SearchActivity: trending lists, then movie, TV and person search on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void open() {
        // Built fresh before every test, so no query is remembered from an earlier test.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // All three lists must be loaded before assertTrending runs, or it would check lists that
        // are only partly filled.
        MainLooper.idleUntil(() -> activity.movieListLoaded && activity.tvListLoaded && activity.castListLoaded);
        assertTrending();
    }

    private void assertTrending() {
        // Trending movies keep the server's order.
        assertEquals(Arrays.asList(1005, 1001, 1007, 1004), movieIds());
        assertEquals(2002, activity.tvShows.get(0).getId());
        assertEquals(4, activity.tvAdapter.getItemCount());
        assertEquals(3003, activity.castAdapter.casts.get(0).getId());
    }

    private List<Integer> movieIds() {
        List<Integer> ids = new ArrayList<>();
        for (Movie movie : activity.movieAdapter.movies) {
            ids.add(movie.getId());
        }
        return ids;
    }

    /**
     * Sends the text through the editor's search action, as the keyboard would, without touching
     * the search button.
     */
    private void submit(String text) {
        activity.searchEdit.setText(text);
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private Intent tap(RecyclerView list, int position) {
        // Advances the looper so the recycler can lay out the new results;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchFindsTitlesAndNamesAndEachOpensItsScreen() {
        submit("star");
        MainLooper.idleUntil(() -> movieIds().equals(Arrays.asList(1005, 1001)));
        // TV shows and people come from their own requests, so they get a wait of their own.
        MainLooper.idleUntil(() -> activity.casts.size() == 1 && activity.tvShows.size() == 1);
        assertEquals("Owen Starling", activity.casts.get(0).getName());
        assertEquals("Star Patrol", activity.tvShows.get(0).getName());

        Intent movie = tap(activity.moviesRecycler, 1);
        assertEquals(1001, ((Movie) movie.getSerializableExtra("Movie")).getId());
        Intent show = tap(activity.tvShowsRecycler, 0);
        assertEquals(2002, ((TvShow) show.getSerializableExtra("TvShow")).getId());
        Intent person = tap(activity.castsRecycler, 0);
        assertEquals(ActorDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(3008, ((Cast) person.getSerializableExtra("Cast")).getId());
    }

    @Test
    public void textWithSpacesIsSentEncoded() {
        submit("star runners");
        // The space must go out as %20, and the & after it shows that more parameters follow the
        // query.
        assertTrue(activity.movieSearchRequest.getUrl().contains("query=star%20runners&"));
        assertTrue(activity.personSearchRequest.getUrl().contains("query=star%20runners&"));
        MainLooper.idleUntil(() -> movieIds().equals(Arrays.asList(1005)));
        MainLooper.idleUntil(() -> activity.tvShows.isEmpty() && activity.casts.isEmpty());
    }

    @Test
    public void sameQueryTwiceSendsNothingAndEmptyQueryBringsTrendingBack() {
        submit("laugh");
        // The request is kept so its identity can be compared after the repeat.
        StringRequest sent = activity.movieSearchRequest;
        MainLooper.idleUntil(() -> movieIds().equals(Arrays.asList(1003)) && activity.tvShows.isEmpty() && activity.casts.isEmpty());
        submit("laugh");
        // The button path is checked too: neither the keyboard repeat nor the button may replace
        // the request.
        activity.searchButton.performClick();
        assertSame(sent, activity.movieSearchRequest);

        StringRequest trending = activity.movieListRequest;
        activity.searchEdit.setText("");
        activity.searchButton.performClick();
        // An empty field sends a new trending request instead of a search.
        assertTrue(trending != activity.movieListRequest);
        MainLooper.idleUntil(() -> activity.movieAdapter.movies.size() == 4 && !activity.tvShows.isEmpty() && !activity.casts.isEmpty());
        assertTrending();

        // Cleared and submitted from the keyboard, then the same text again: it is searched anew.
        submit("laugh");
        MainLooper.idleUntil(() -> movieIds().equals(Arrays.asList(1003)));
        // Submitting empty text clears the remembered query, which is why the same text afterwards
        // is sent again.
        submit("");
        MainLooper.idleUntil(() -> activity.movieAdapter.movies.size() == 4);
        submit("laugh");
        MainLooper.idleUntil(() -> movieIds().equals(Arrays.asList(1003)));
    }
}
