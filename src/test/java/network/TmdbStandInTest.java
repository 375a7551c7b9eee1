package network;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.model.CastRespond;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiUrls;
import stubs.server.StubServer;
import testing.MainLooper;

/** The app's TMDB requests, sent through its request queue, get answers computed from the data. */
@RunWith(RobolectricTestRunner.class)
public class TmdbStandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static String fetch(String url) {
        AtomicReference<String> body = new AtomicReference<>();
        RequestManager.getInstance(RuntimeEnvironment.getApplication())
                .add(new StringRequest(url, body::set, error -> body.set("error: " + error)));
        MainLooper.idleUntil(() -> body.get() != null);
        return body.get();
    }

    private static List<String> titles(String url) {
        List<String> titles = new ArrayList<>();
        for (Movie movie : new MovieRespond(fetch(url)).getResults()) {
            titles.add(movie.getTitle());
        }
        return titles;
    }

    @Test
    public void searchAndDiscoverFilterThenOrderByPopularity() {
        String search = "https://api.themoviedb.org/3/search/movie?api_key=YOUR_TMDB_API_KEY&page=1&query=";
        assertEquals(Arrays.asList("Star Runners", "Starfall"), titles(search + Uri.encode("STAR") + "&include_adult=false"));
        assertEquals(Arrays.asList("The Quiet Harbor"), titles(search + Uri.encode("quiet harbor") + "&include_adult=false"));
        assertEquals(Arrays.asList("Star Runners", "Starfall", "Iron Meridian"), titles(
                "https://api.themoviedb.org/3/discover/movie?api_key=YOUR_TMDB_API_KEY&page=1&with_genres=28&sort_by=popularity.desc"));
    }

    @Test
    public void pagesStopAtTotalPages() {
        // Ten people, four to a page.
        CastRespond last = new CastRespond(fetch(ApiUrls.getActorsUrl(3)));
        assertEquals(3, last.getTotal_pages());
        assertEquals(2, last.getResults().size());
        assertEquals(0, new CastRespond(fetch(ApiUrls.getActorsUrl(4))).getResults().size());
    }
}
