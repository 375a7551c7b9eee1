/*
 * Adds one movie, one TV show and one cast member to the favourites through the models' static
 * toggle methods. It then builds a fresh MyApplication on the same base context and checks that
 * the stored lists are read back, fields included. A second toggle matched by id removes each
 * entry, and a second restart confirms the removal was stored. Because the favourite lists are
 * static, the restarts are what show the data came from storage rather than memory.
 */
package com.briravia.openai.movie.trailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Movie, show and cast favourites toggle through Prefs and are read back by a new MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Parsed by the Movie JSON constructor; release_date 2009-05-28 is expected to come back as
     * the release year "2009".
     */
    private static final String MOVIE = "{\"vote_count\":120,\"id\":14,\"vote_average\":7.9,\"title\":\"Up\","
            + "\"poster_path\":\"/up.jpg\",\"original_title\":\"Up\",\"genre_ids\":[16,35],"
            + "\"backdrop_path\":\"/upb.jpg\",\"overview\":\"A house flies.\",\"release_date\":\"2009-05-28\"}";
    private static final String SHOW = "{\"id\":7,\"name\":\"Dark\",\"vote_count\":50,\"vote_average\":8.4,"
            + "\"first_air_date\":\"2017-12-01\",\"poster_path\":\"/d.jpg\",\"backdrop_path\":\"/db.jpg\","
            + "\"overview\":\"Time.\",\"genre_ids\":[18]}";
    private static final String CAST = "{\"id\":3,\"name\":\"Ann Lee\",\"gender\":1,\"profile_path\":\"/a.jpg\","
            + "\"popularity\":12.5,\"known_for_department\":\"Acting\"}";

    /** Starts a second application object on the same base context, as a new process would. */
    private static void restartApplication() {
        MyApplication application = new MyApplication();
        // attachBaseContext runs before onCreate, in the order the framework uses, so the new
        // object reads the same stored preferences.
        application.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        application.onCreate();
    }

    @Test
    public void favoritesToggleAndSurviveRestart() throws Exception {
        Movie movie = new Movie(new JSONObject(MOVIE));
        TvShow show = new TvShow(new JSONObject(SHOW));
        Cast cast = new Cast(new JSONObject(CAST));
        Movie.addMovieFavorite(movie);
        TvShow.addTVShowFavorite(show);
        Cast.addCastFavorite(cast);

        restartApplication();
        assertTrue(Movie.checkMovieFavorite(movie));
        assertTrue(TvShow.checkTVShowFavorite(show));
        assertTrue(Cast.checkCastFavorite(cast));
        assertEquals("Up", Movie.getMovieFavorite().get(0).getTitle());
        assertEquals("2009", Movie.getMovieFavorite().get(0).getRelease_year());
        assertEquals("Dark", TvShow.getTVShowFavorite().get(0).getName());
        assertEquals("Ann Lee", Cast.getCastFavorite().get(0).getName());

        // A second toggle, here with another object of the same id, removes the entry.
        Movie sameId = new Movie();
        sameId.setId(14);
        Movie.addMovieFavorite(sameId);
        TvShow.addTVShowFavorite(show);
        // Same id 3 but a different name, no profile path and another gender, so the match must
        // ignore those fields.
        Cast.addCastFavorite(new Cast(3, "Other", null, 0));

        restartApplication();
        assertFalse(Movie.checkMovieFavorite(movie));
        assertFalse(TvShow.checkTVShowFavorite(show));
        assertFalse(Cast.checkCastFavorite(cast));
        // Only the movie list is checked to be empty by size; the show and cast removals are
        // checked through their check methods above.
        assertEquals(0, Movie.getMovieFavorite().size());
    }
}
