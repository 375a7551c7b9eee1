/*
 * Robolectric tests for the main activity's movies and TV tabs. launch builds the activity and
 * idles the main looper until every row of both MediaListFragments holds data from StubServer. The
 * tests compare each adapter's items with what the server returns for the same path. They also tap
 * rows, see-more labels, the genre drop-down and the bottom bar, and read the intent of the next
 * started screen. One test stops the server to check the error dialogs and restarts it in finally,
 * so that later tests still get data.
 */
package app.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Images.assertLoads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.GenresActivity;
import com.briravia.openai.movie.trailer.activity.GenresListActivity;
import com.briravia.openai.movie.trailer.activity.ListActivity;
import com.briravia.openai.movie.trailer.activity.ListActorActivity;
import com.briravia.openai.movie.trailer.activity.MainActivityV2;
import com.briravia.openai.movie.trailer.activity.SearchActivity;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.TypeList;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.TopRatedAdapter;
import stubs.server.StubServer;
import testing.MainLooper;

/** The main screen: its movies and TV tabs, the bottom bar and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Started once for the class; served also calls start, using its return value as the base URL.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The stand-in server's own answer for a TMDB path. */
    private static JsonElement served(String path) throws Exception {
        // Requests page 1 of the path under "3/" on that base URL and parses the whole body as
        // JSON. Try-with-resources closes the stream.
        try (InputStream in = new URL(StubServer.start() + "3/" + path + "?page=1").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Collects the integer id of each entry in the results array, in server order, for comparison
     * with adapter contents.
     */
    private static List<Object> servedIds(String path) throws Exception {
        List<Object> ids = new ArrayList<>();
        for (JsonElement item : served(path).getAsJsonObject().getAsJsonArray("results")) {
            ids.add(item.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /** The first six genres of the kind, then "More genres", as the drop-down lists them. */
    private static List<Object> servedGenres(String kind) throws Exception {
        // Names are added in server order until six are held, and the rest are skipped. For
        // example, with ten served genres the list ends with seven items.
        List<Object> names = new ArrayList<>();
        for (JsonElement genre : served("genre/" + kind + "/list").getAsJsonObject().getAsJsonArray("genres")) {
            if (names.size() < 6) {
                names.add(genre.getAsJsonObject().get("name").getAsString());
            }
        }
        names.add("More genres");
        return names;
    }

    /**
     * Reduces each item to its id, or for Genres to its name, so lists of different model types
     * compare with servedIds and servedGenres. Any other type fails with ClassCastException.
     */
    private static List<Object> ids(List<?> items) {
        List<Object> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(item instanceof Movie ? ((Movie) item).getId() : item instanceof TvShow
                    ? ((TvShow) item).getId() : item instanceof Cast ? ((Cast) item).getId() : ((Genres) item).getName());
        }
        return ids;
    }

    /**
     * True once every row has at least one item. Top rated counts movies and TV shows together
     * because a tab fills only its own kind, and genreList must have more than one entry.
     */
    private static boolean filled(MediaListFragment f) {
        return f.genreAdapter.getItemCount() > 0 && f.popularAdapter.getItemCount() > 0
                && (f.topRatedAdapter.movies.size() + f.topRatedAdapter.tvShows.size()) > 0
                && f.upcomingAdapter.getItemCount() > 0 && f.castAdapter.getItemCount() > 0 && f.genreList.size() > 1;
    }

    /** The main screen once both tabs' rows have filled (so no request outlives the test). */
    static ActivityController<MainActivityV2> launch() {
        // setup drives the activity to resumed and visible. The rows fill later from network
        // answers, hence the idle loop.
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        MainActivityV2 activity = controller.get();
        // Both fragments fill at launch without their tab being shown.
        MainLooper.idleUntil(() -> filled(activity.moviesFragment) && filled(activity.tvShowsFragment));
        return controller;
    }

    /** The view of a row's item, laid out in its list. */
    private static View item(RecyclerView list, int position) {
        // A large exact size lays out enough items for the positions the tests use. An item that
        // is not laid out gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the activity started, once the interstitial path has run. */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes the intent it returns, so taps made one after another are read in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares the class name of the intent's component, so an implicit intent would fail with
        // NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachRowShowsWhatTheServerComputed() throws Exception {
        MainActivityV2 activity = launch().get();
        MediaListFragment movies = activity.moviesFragment;
        MediaListFragment tv = activity.tvShowsFragment;
        // The new row's genreAdapter holds the now-playing movies. Each adapter must keep the
        // server's order and length exactly.
        assertEquals(servedIds("movie/now_playing"), ids(movies.genreAdapter.movies));
        assertEquals(servedIds("movie/popular"), ids(movies.popularAdapter.movies));
        assertEquals(servedIds("movie/top_rated"), ids(movies.topRatedAdapter.movies));
        // The upcoming rows keep their entries in items rather than in a typed list.
        assertEquals(servedIds("movie/upcoming"), ids(movies.upcomingAdapter.items));
        assertEquals(servedIds("person/popular"), ids(movies.castAdapter.casts));
        assertEquals(servedGenres("movie"), ids(movies.popupAdapter.genres));
        assertEquals(servedIds("tv/on_the_air"), ids(tv.genreAdapter.tvShows));
        assertEquals(servedIds("tv/popular"), ids(tv.popularAdapter.tvShows));
        assertEquals(servedIds("tv/top_rated"), ids(tv.topRatedAdapter.tvShows));
        assertEquals(servedIds("tv/airing_today"), ids(tv.upcomingAdapter.items));
        assertEquals(servedIds("person/popular"), ids(tv.castAdapter.casts));
        assertEquals(servedGenres("tv"), ids(tv.popupAdapter.genres));
        // Movies and TV never mix: each tab fills only its own kind.
        assertTrue(movies.popularAdapter.tvShows.isEmpty() && tv.popularAdapter.movies.isEmpty());
        // The movies tab title is fixed text. The TV tab's genre label starts as the first served
        // genre name.
        assertEquals("Movies", movies.titleText.getText().toString());
        assertEquals(servedGenres("tv").get(0), tv.genresText.getText().toString());
    }

    @Test
    public void tabTapAndSwipeMovePageAndBarTogether() {
        MainActivityV2 activity = launch().get();
        // A tap and a direct page change must both update the bar, and the old item must lose its
        // selected state.
        activity.bottomNavigation.getChildAt(2).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        assertTrue(activity.bottomNavigation.getChildAt(2).isSelected());
        activity.pager.setCurrentItem(1); // what a finished swipe does
        assertTrue(activity.bottomNavigation.getChildAt(1).isSelected());
        assertFalse(activity.bottomNavigation.getChildAt(2).isSelected());
    }

    @Test
    public void genreInDropDownOpensItsListAndMoreGenresTheGenreList() throws Exception {
        MainActivityV2 activity = launch().get();
        // The TypeList extra is expected to be 0 for the movies tab and 1 for TV; it is
        // incremented after each pass's last check.
        int mediaType = 0;
        for (MediaListFragment fragment : Arrays.asList(activity.moviesFragment, activity.tvShowsFragment)) {
            RecyclerView popupList = fragment.popupWindow.getContentView().findViewById(R.id.rlPopup);
            // Opens the drop-down. Popup position 1 matches genreList.get(1), and choosing it also
            // closes the popup.
            fragment.genresShape.performClick();
            item(popupList, 1).performClick();
            assertFalse(fragment.popupWindow.isShowing());
            Intent intent = next(activity);
            assertOpens(GenresListActivity.class, intent);
            assertEquals(mediaType, intent.getIntExtra("TypeList", -1));
            assertEquals(fragment.genreList.get(1).getId(), ((Genres) intent.getSerializableExtra("Genres")).getId());

            // The last position is the More genres entry, which opens GenresActivity with the
            // media type.
            item(popupList, fragment.genreList.size() - 1).performClick();
            intent = next(activity);
            assertOpens(GenresActivity.class, intent);
            assertEquals(mediaType++, intent.getIntExtra("TypeList", -1));
        }
    }

    @Test
    public void seeMorePeopleAndSearchOpenTheirScreens() {
        MainActivityV2 activity = launch().get();
        for (MediaListFragment fragment : Arrays.asList(activity.moviesFragment, activity.tvShowsFragment)) {
            // Each tab maps its four see-more labels to the matching TypeList values in the same
            // order. Here the enum travels as a serializable extra, unlike the int used by the
            // genre screens.
            boolean movies = fragment == activity.moviesFragment;
            TextView[] seeMore = {fragment.newSeeMore, fragment.popularSeeMore, fragment.topRatedSeeMore, fragment.upcomingSeeMore};
            TypeList[] lists = movies
                    ? new TypeList[]{TypeList.MOVIES_NEW, TypeList.MOVIES_POPULAR, TypeList.MOVIES_TOP_RATE, TypeList.MOVIES_UPCOMING}
                    : new TypeList[]{TypeList.TV_SHOW_NEW, TypeList.TV_SHOW_POPULAR, TypeList.TV_SHOW_TOP_RATE, TypeList.TV_SHOW_UPCOMING};
            for (int i = 0; i < seeMore.length; i++) {
                seeMore[i].performClick();
                Intent intent = next(activity);
                assertOpens(ListActivity.class, intent);
                assertEquals(lists[i], intent.getSerializableExtra("TypeList"));
            }
        }
        // The people and search entries are checked only on the movies tab.
        activity.moviesFragment.peopleSeeMore.performClick();
        assertOpens(ListActorActivity.class, next(activity));
        activity.moviesFragment.searchIcon.performClick();
        assertOpens(SearchActivity.class, next(activity));
    }

    @Test
    public void tappedItemOpensItsDetailScreen() {
        MainActivityV2 activity = launch().get();
        MediaListFragment movies = activity.moviesFragment;
        MediaListFragment tv = activity.tvShowsFragment;

        // A tap sends the model at that position under an extra named after its type. In top
        // rated, the tap target is the shapeDetail view inside the row.
        item(movies.popularList, 1).performClick();
        assertEquals(movies.popularAdapter.movies.get(1).getId(), ((Movie) next(activity).getSerializableExtra("Movie")).getId());
        item(movies.topRatedList, 0).findViewById(R.id.shapeDetail).performClick();
        assertEquals(movies.topRatedAdapter.movies.get(0).getId(), ((Movie) next(activity).getSerializableExtra("Movie")).getId());
        item(movies.upcomingList, 0).performClick();
        // The items list is untyped, so each entry is cast to Movie or TvShow to match the tab.
        assertEquals(((Movie) movies.upcomingAdapter.items.get(0)).getId(), ((Movie) next(activity).getSerializableExtra("Movie")).getId());
        item(tv.upcomingList, 0).performClick();
        assertEquals(((TvShow) tv.upcomingAdapter.items.get(0)).getId(), ((TvShow) next(activity).getSerializableExtra("TvShow")).getId());
        item(tv.popularList, 0).performClick();
        assertEquals(tv.popularAdapter.tvShows.get(0).getId(), ((TvShow) next(activity).getSerializableExtra("TvShow")).getId());
        item(tv.peopleList, 2).performClick();
        // Positions in peopleList match those in the tab's castList.
        assertEquals(tv.castList.get(2).getId(), ((Cast) next(activity).getSerializableExtra("Cast")).getId());
    }

    @Test
    public void withTheServerStoppedTheErrorShowsAndNoRowFills() throws Exception {
        // With the server down every request fails. The finally block restarts the server even if
        // an assertion fails, because the other tests need it.
        StubServer.stop();
        try {
            MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
            // Six error dialogs per tab: new, popular, top rated, upcoming, genres and people.
            MainLooper.idleUntil(() -> ShadowDialog.getShownDialogs().size() >= 12);
            for (MediaListFragment fragment : Arrays.asList(activity.moviesFragment, activity.tvShowsFragment)) {
                // The sum is zero only if all seven collections stay empty.
                assertEquals(0, fragment.genreAdapter.getItemCount() + fragment.popularAdapter.getItemCount()
                        + fragment.upcomingAdapter.getItemCount() + fragment.castAdapter.getItemCount()
                        + fragment.topRatedAdapter.movies.size() + fragment.topRatedAdapter.tvShows.size()
                        + fragment.genreList.size());
            }
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.connect_falied), message.getText().toString());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void tapInMixedRowSelectsOnlyThatItemAndOpensIt() {
        MainActivityV2 activity = launch().get();
        MediaListFragment movies = activity.moviesFragment;
        // The first item starts selected. After a tap at position 2 only that item is selected,
        // and it is opened.
        assertTrue(movies.movieList.get(0).isSelected());
        item(movies.genresList, 2).performClick();
        for (int i = 0; i < movies.movieList.size(); i++) {
            assertEquals(i == 2, movies.movieList.get(i).isSelected());
        }
        assertEquals(movies.movieList.get(2).getId(), ((Movie) next(activity).getSerializableExtra("Movie")).getId());
    }

    @Test
    public void topRatedShowsAtMostFive() {
        // Built with null because the test only reads counts.
        TopRatedAdapter adapter = new TopRatedAdapter(null);
        assertEquals(0, adapter.getItemCount()); // nothing loaded yet: no blank rows
        for (int i = 0; i < 8; i++) {
            adapter.movies.add(new Movie());
        }
        // Eight movies are capped at five rows. Clearing indexes 3 to 7 leaves three, and three
        // rows show.
        assertEquals(5, adapter.getItemCount());
        adapter.movies.subList(3, 8).clear();
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void genreShapeTogglesThePopupAndArrow() {
        // Opening the popup turns the arrow to 180 degrees, and any dismissal turns it back to 0.
        // A tap on the shape while the popup is open closes it.
        MediaListFragment movies = launch().get().moviesFragment;
        movies.genresShape.performClick();
        assertTrue(movies.popupWindow.isShowing());
        assertEquals(180f, movies.arrowIcon.getRotation(), 0f);
        movies.popupWindow.dismiss(); // a tap outside or Back
        assertEquals(0f, movies.arrowIcon.getRotation(), 0f);
        movies.genresShape.performClick();
        assertTrue(movies.popupWindow.isShowing());
        movies.genresShape.performClick(); // the shape closes it too, and the next tap opens it
        assertFalse(movies.popupWindow.isShowing());
        movies.genresShape.performClick();
        assertTrue(movies.popupWindow.isShowing());
    }

    @Test
    public void rowsLoadEachItemsImageUrl() {
        MainActivityV2 activity = launch().get();
        for (MediaListFragment fragment : Arrays.asList(activity.moviesFragment, activity.tvShowsFragment)) {
            boolean movies = fragment == activity.moviesFragment;
            assertLoads(movies ? fragment.genreAdapter.movies.get(0).getPoster_path()
                    : fragment.genreAdapter.tvShows.get(0).getPoster_path(), item(fragment.genresList, 0).findViewById(R.id.ivMove));
            assertLoads(movies ? fragment.popularAdapter.movies.get(0).getBackdrop_path()
                    : fragment.popularAdapter.tvShows.get(0).getBackdrop_path(), item(fragment.popularList, 0).findViewById(R.id.ivItem));
            assertLoads(movies ? fragment.topRatedAdapter.movies.get(0).getBackdrop_path()
                    : fragment.topRatedAdapter.tvShows.get(0).getBackdrop_path(), item(fragment.topRatedList, 0).findViewById(R.id.imageProfile));
        }
    }
}
