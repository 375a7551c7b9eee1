/*
 * Fills MyApplication's two static genre lists from StubServer's genre answers before each test.
 * Each test then opens GenresActivity with a TypeList extra and checks the list size, the first
 * row and the intent a row click starts. Type 0 is expected to show the genres held in
 * MyApplication.genres and type 1 those in featuredGenres. The click passes the same type on,
 * together with the chosen Genres object.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.GenreListRespond;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.server.StubServer;

/** GenresActivity: the movie genres, or the TV genres for type 1, opening the genre's list. */
@RunWith(RobolectricTestRunner.class)
public class GenresActivityTest {
    /** Fills the two genre lists the home screen loads, from the stand-in server's answers. */
    @Before
    public void loadGenres() throws Exception {
        // These are static fields, so the values set here stay for later tests in the same process
        // until they are replaced.
        MyApplication.genres = new GenreListRespond(served("movie")).getGenres();
        MyApplication.featuredGenres = new GenreListRespond(served("tv")).getGenres();
    }

    private static String served(String kind) throws Exception {
        // StubServer.start() is used for its result, the base URL that "3/genre/" is appended to,
        // so that URL must end in a slash.
        try (InputStream in = new URL(StubServer.start() + "3/genre/" + kind + "/list").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static GenresActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenresActivity.class).putExtra("TypeList", type);
        GenresActivity activity = Robolectric.buildActivity(GenresActivity.class, intent).setup().get();
        // A fixed 100 ms of looper time lets the list bind its rows; row() reads a holder directly
        // and throws a null pointer error if that row is not yet laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void movieGenresOpenTheMovieGenreList() {
        GenresActivity activity = open(0);
        assertEquals(8, activity.adapter.getItemCount());
        assertEquals("Action", row(activity.recyclerView, 0));

        // Row 1 of the movie genres is expected to be Adventure, so the started intent should
        // carry that Genres object.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenresListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("TypeList", -1));
        assertEquals("Adventure", ((Genres) next.getSerializableExtra("Genres")).getName());
    }

    @Test
    public void typeOneShowsTheTvGenres() {
        GenresActivity activity = open(1);
        assertEquals(6, activity.adapter.getItemCount());
        assertEquals("Action & Adventure", row(activity.recyclerView, 0));

        activity.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("TypeList", -1));
        assertEquals(80, ((Genres) next.getSerializableExtra("Genres")).getId());
    }
}
