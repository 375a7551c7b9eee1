package com.briravia.openai.movie.trailer;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.briravia.openai.movie.trailer.model.CastRespond;
import com.briravia.openai.movie.trailer.model.movie.GenreListRespond;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.movie.VideosRespond;
import com.briravia.openai.movie.trailer.model.tv.Episode;
import com.briravia.openai.movie.trailer.model.tv.Season;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The response models read TMDB-shaped JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsParseTest {
    @Test
    public void movieResponsesParse() {
        MovieRespond movies = new MovieRespond("{\"page\":2,\"results\":[" + FavoritesTest.MOVIE + "],\"total_pages\":5}");
        assertEquals(2, movies.getPage());
        assertEquals(5, movies.getTotal_pages());
        assertEquals("Up", movies.getResults().get(0).getTitle());

        GenreListRespond genres = new GenreListRespond("{\"genres\":[{\"id\":28,\"name\":\"Action\"},{\"id\":35,\"name\":\"Comedy\"}]}");
        assertEquals(2, genres.getGenres().size());
        assertEquals(35, genres.getGenres().get(1).getId());
        assertEquals("Comedy", genres.getGenres().get(1).getName());

        VideosRespond videos = new VideosRespond("{\"id\":14,\"results\":[{\"key\":\"abc123\",\"name\":\"Trailer\","
                + "\"site\":\"YouTube\",\"type\":\"Trailer\"}]}");
        // The player screen receives the video as a Parcelable.
        Parcel parcel = Parcel.obtain();
        videos.getResults().get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("abc123", VideosDetail.CREATOR.createFromParcel(parcel).getKey());
        parcel.recycle();
    }

    @Test
    public void tvResponsesParse() throws Exception {
        TvShowRespond shows = new TvShowRespond("{\"page\":1,\"results\":[" + FavoritesTest.SHOW + "],\"total_pages\":3}");
        assertEquals(3, shows.getTotal_pages());
        assertEquals(7, shows.getResults().get(0).getId());

        Season season = new Season(new JSONObject("{\"air_date\":\"2017-12-01\",\"episode_count\":10,\"id\":901,"
                + "\"name\":\"Season 1\",\"overview\":\"\",\"poster_path\":null,\"season_number\":1}"));
        assertEquals(901, season.getId());
        assertEquals("Season 1", season.getName());
        assertEquals(1, season.getSeason_number());

        Episode episode = new Episode(new JSONObject("{\"air_date\":\"2017-12-01\",\"episode_number\":2,\"id\":5,"
                + "\"name\":\"Lies\",\"overview\":\"A boy.\",\"still_path\":\"/s.jpg\"}"));
        assertEquals(2, episode.getEpisode_number());
        assertEquals("Lies", episode.getName());
        assertEquals("2017-12-01", episode.getAir_date());
        assertEquals("/s.jpg", episode.getStill_path());
    }

    @Test
    public void castResponseParsesAndBadBodyGivesEmptyPage() {
        CastRespond cast = new CastRespond("{\"page\":1,\"results\":[" + FavoritesTest.CAST + "],\"total_pages\":4}");
        assertEquals(4, cast.getTotal_pages());
        assertEquals("Acting", cast.getResults().get(0).getKnown_for_department());

        // A body that is not JSON leaves an empty list rather than throwing into the listener.
        assertEquals(0, new CastRespond("<html>").getResults().size());
    }
}
