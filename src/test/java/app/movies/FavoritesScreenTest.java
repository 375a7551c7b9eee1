/*
 * Robolectric tests for the favourites tab of the main screen and for its settings page. Each test
 * starts the main activity through MainScreenTest.launch, which waits until every row has data
 * from StubServer. The tests then drive the BookmarkFragment's three tab labels and its pager, the
 * favourite lists' empty views and adapters, and row taps that start detail screens. They also
 * check the genres line spans from MediaDetailAdapter. Favourites are stored through the models'
 * static add methods, either before launch or before a pause and resume.
 */
package app.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Images.assertLoads;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.MainActivityV2;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import adapters.MediaDetailAdapter;
import spans.CustomTypefaceSpan;
import stubs.server.StubServer;

/** The favourites tab (its three pages) and the settings tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {
    /**
     * Started once per class; launch needs it to answer every row request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Builds a Movie from JSON that holds the fields the rows read. Its vote_average of 7.25 is
     * what the detail row rounds for display.
     */
    private static Movie movie(int id, String title) throws Exception {
        return new Movie(new JSONObject("{\"id\":" + id + ",\"title\":\"" + title + "\",\"original_title\":\"" + title
                + "\",\"vote_count\":3,\"vote_average\":7.25,\"poster_path\":\"/p.jpg\",\"backdrop_path\":\"/b.jpg\","
                + "\"overview\":\"Drama\",\"release_date\":\"2025-01-01\"}"));
    }

    /**
     * The TV show has an empty genre list and an empty overview, which is enough for the favourite
     * row and the detail intent.
     */
    private static TvShow show(int id) throws Exception {
        return new TvShow(new JSONObject("{\"id\":" + id + ",\"name\":\"Show\",\"vote_count\":3,\"vote_average\":8,"
                + "\"poster_path\":\"/p.jpg\",\"backdrop_path\":\"/b.jpg\",\"overview\":\"\",\"first_air_date\":\"2025-01-01\","
                + "\"genre_ids\":[]}"));
    }

    /**
     * Pages are looked up in the bookmark fragment's child fragment manager, not in the
     * activity's. If the pager has not created the page yet, the test fails with AssertionError.
     */
    private static <T extends Fragment> T page(MainActivityV2 activity, Class<T> type) {
        for (Fragment fragment : activity.bookmarkFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not created");
    }

    /**
     * Forces an exact 1000 by 2000 layout so the RecyclerView binds its rows. Without it,
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling the main looper first lets the posted click work start the activity.
     * getNextStartedActivity removes the intent it returns, so each call sees the next screen.
     */
    private static Object opened(MainActivityV2 activity, String extra) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getSerializableExtra(extra);
    }

    /**
     * Checks that the pager shows that page and that only the tab label at that index has a
     * background other than a ColorDrawable.
     */
    private static void assertHighlighted(BookmarkFragment bookmark, int tab) {
        assertEquals(tab, bookmark.pager.getCurrentItem());
        TextView[] tabs = {bookmark.moviesTab, bookmark.tvShowsTab, bookmark.castsTab};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab has the orange image; the others are transparent.
            assertEquals(i != tab, tabs[i].getBackground() instanceof ColorDrawable);
        }
    }

    @Test
    public void bookmarkTabsStayHighlightedAndInStepWithThePager() {
        BookmarkFragment bookmark = MainScreenTest.launch().get().bookmarkFragment;
        assertHighlighted(bookmark, 0);
        // Tapping a label must move the pager as well as the highlight.
        bookmark.castsTab.performClick();
        assertHighlighted(bookmark, 2);
        bookmark.pager.setCurrentItem(1); // what a finished swipe does
        assertHighlighted(bookmark, 1);
        bookmark.moviesTab.performClick();
        assertHighlighted(bookmark, 0);

        // Its view made anew (as when it is left and come back to): the pages show in the new pager.
        MainActivityV2 activity = (MainActivityV2) bookmark.getActivity();
        // Detaching and then attaching rebuilds the fragment's view and pager. The check is that
        // the movie page now sits in the new pager field.
        activity.getSupportFragmentManager().beginTransaction().detach(bookmark).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(bookmark).commitNow();
        assertSame(bookmark.pager, page(activity, FavoriteMovieFragment.class).getView().getParent());
    }

    @Test
    public void favouriteListsShowTheStoredOnesOnResumeElseTheEmptyView() throws Exception {
        ActivityController<MainActivityV2> controller = MainScreenTest.launch();
        MainActivityV2 activity = controller.get();
        activity.bookmarkFragment.castsTab.performClick(); // creates the cast page
        FavoriteMovieFragment movies = page(activity, FavoriteMovieFragment.class);
        FavoriteTvShowFragment shows = page(activity, FavoriteTvShowFragment.class);
        FavoriteCastFragment casts = page(activity, FavoriteCastFragment.class);
        // Nothing is stored yet, so each of the three lists shows its empty view.
        for (View empty : Arrays.asList(movies.emptyView, shows.emptyView, casts.emptyView)) {
            assertEquals(View.VISIBLE, empty.getVisibility());
        }

        Movie.addMovieFavorite(movie(1, "One"));
        Movie.addMovieFavorite(movie(2, "Two"));
        TvShow.addTVShowFavorite(show(7));
        Cast.addCastFavorite(new Cast(9, "Ann Lee", "/a.jpg", 1));
        // Favourites added after launch show only once the lists reload on resume, so the pause
        // and resume cycle is needed.
        controller.pause().resume();

        for (View empty : Arrays.asList(movies.emptyView, shows.emptyView, casts.emptyView)) {
            assertEquals(View.GONE, empty.getVisibility());
        }
        assertEquals(2, movies.recyclerView.getAdapter().getItemCount());
        assertEquals(2, movies.adapter.movies.get(0).getId()); // the latest first
        assertEquals(7, shows.adapter.tvShows.get(0).getId());
        assertEquals(1, casts.recyclerView.getAdapter().getItemCount());
        assertEquals(9, casts.adapter.casts.get(0).getId());
    }

    @Test
    public void tappedFavouriteOpensItsDetailOrActorScreen() throws Exception {
        // The favourites are stored before launch, so the lists are full from the first resume and
        // no pause is needed.
        Movie.addMovieFavorite(movie(1, "One"));
        Movie.addMovieFavorite(movie(2, "Two"));
        TvShow.addTVShowFavorite(show(7));
        Cast.addCastFavorite(new Cast(9, "Ann Lee", "/a.jpg", 1));
        MainActivityV2 activity = MainScreenTest.launch().get();
        activity.bookmarkFragment.castsTab.performClick();

        // Position 1 holds the older movie, id 1, because the latest one is listed first.
        row(page(activity, FavoriteMovieFragment.class).recyclerView, 1).performClick();
        assertEquals(1, ((Movie) opened(activity, "Movie")).getId());
        RecyclerView shows = page(activity, FavoriteTvShowFragment.class).recyclerView;
        // The show row's image must be requested with the show's poster path.
        assertLoads(show(7).getPoster_path(), row(shows, 0).findViewById(R.id.ivProfile));
        row(shows, 0).performClick();
        assertEquals(7, ((TvShow) opened(activity, "TvShow")).getId());
        row(page(activity, FavoriteCastFragment.class).recyclerView, 0).performClick();
        assertEquals(9, ((Cast) opened(activity, "Cast")).getId());
    }

    @Test
    public void mediaDetailRowShowsTheGenresLineInTwoFonts() throws Exception {
        // The movie is wrapped in an ArrayList because that is the list type given to the adapter.
        ArrayList<Movie> movies = new ArrayList<>(Arrays.asList(movie(1, "One")));
        MediaDetailAdapter adapter = new MediaDetailAdapter(RuntimeEnvironment.getApplication(), movies);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // View type 0 with a bare FrameLayout parent builds the row without any activity.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);

        assertEquals("One", ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        // The vote_average of 7.25 from the JSON is shown with one decimal place as 7.3.
        assertEquals("7.3", ((TextView) holder.itemView.findViewById(R.id.tvRate)).getText().toString());
        Spanned genres = (Spanned) ((TextView) holder.itemView.findViewById(R.id.tvGenres)).getText();
        assertEquals("Genres: " + movies.get(0).getGenresText(), genres.toString());
        CustomTypefaceSpan[] atLabel = genres.getSpans(0, 1, CustomTypefaceSpan.class);
        // The last character may be covered by more than one span, so the whole array is kept.
        CustomTypefaceSpan[] atValue = genres.getSpans(genres.length() - 1, genres.length(), CustomTypefaceSpan.class);
        assertEquals(1, atLabel.length);
        // The value's own span is applied last, so the value is drawn in its font.
        CustomTypefaceSpan value = atValue[atValue.length - 1];
        // The value span starts right after the 8 characters of "Genres: ", and its typeface must
        // differ from the label's.
        assertEquals("Genres: ".length(), genres.getSpanStart(value));
        assertNotEquals(atLabel[0].typeface, value.typeface);
    }

    @Test
    public void settingsPageOpensFromTheBar() {
        MainActivityV2 activity = MainScreenTest.launch().get();
        // Child 3 of the bar is the fourth item. Tapping it shows pager page 3, whose view is a
        // single TextView showing the settings string.
        activity.bottomNavigation.getChildAt(3).performClick();
        assertEquals(3, activity.pager.getCurrentItem());
        TextView title = (TextView) activity.settingsFragment.getView();
        assertTrue(title.isShown());
        assertEquals(activity.getString(R.string.settings), title.getText().toString());
    }
}
