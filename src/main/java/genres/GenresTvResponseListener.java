/*
 * Handles the TV genre response. It ends the progress, stores the whole parsed list in
 * MyApplication.featuredGenres, appends up to six genres and a "More genres" entry to the
 * fragment's genreList, points the popup adapter at that list and shows the first entry's name.
 */
package genres;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.GenreListRespond;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import app.movies.MediaListFragment;

/**
 * TV genre list: kept in MyApplication.featuredGenres, and its first six entries plus "More
 * genres" (id 2000) fill the popup, as n0_2 does for movies.
 */
public class GenresTvResponseListener implements Response.Listener<String> {
    public final MediaListFragment fragment;

    public GenresTvResponseListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.loadingShown = true;
        fragment.hideProgress();
        GenreListRespond genreListRespond = new GenreListRespond(response);
        MyApplication.featuredGenres = genreListRespond.getGenres();
        // Stops at six even for longer lists; an empty or failed parse appends nothing here.
        for (int i = 0; i < genreListRespond.getGenres().size() && i < 6; i++) {
            fragment.genreList.add(genreListRespond.getGenres().get(i));
        }
        // genreList is appended to, not cleared, so any earlier entries stay ahead of the new
        // ones.
        fragment.genreList.add(new Genres(2000, fragment.getString(R.string.more_genres)));
        fragment.popupAdapter.genres = fragment.genreList;
        fragment.popupAdapter.notifyDataSetChanged();
        // get(0) cannot fail, because the line above always adds an entry. With an empty response
        // and an empty genreList, the text becomes "More genres".
        fragment.genresText.setText(fragment.genreList.get(0).getName());
    }
}
