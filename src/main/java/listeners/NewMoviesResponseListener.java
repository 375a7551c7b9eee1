/*
 * Volley response callback that ends the progress, parses a movie page and appends each movie with
 * a usable poster to the fragment's movieList. That list then becomes the genre adapter's data.
 */
package listeners;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;

import app.movies.MediaListFragment;

/**
 * Fills movieList with the new movies that have a poster and pushes it to the mixed row adapter,
 * as TvResponseListener does for shows.
 */
public class NewMoviesResponseListener implements Response.Listener<String> {
    public final MediaListFragment fragment;

    public NewMoviesResponseListener(MediaListFragment mediaListFragment) {
        fragment = mediaListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideProgress();
        MovieRespond movieRespond = new MovieRespond(response);
        for (int i = 0; i < movieRespond.getResults().size(); i++) {
            Movie movie = movieRespond.getResults().get(i);
            // Null, empty and missing ("...null") poster paths are skipped; only result 0 is selected.
            if (movie.getPoster_path() != null && !movie.getPoster_path().equals("") && !movie.getPoster_path().endsWith("null")) {
                // Selection follows the response index, not the kept count: for results A
                // (poster), B (null poster), C (poster), A is added selected and C unselected. If
                // result 0 is skipped, no movie is selected.
                movie.setSelected(i == 0);
                // movieList is not cleared, so a second response adds to the first.
                fragment.movieList.add(movie);
            }
        }
        fragment.genreAdapter.movies = fragment.movieList;
        fragment.genreAdapter.notifyDataSetChanged();
    }
}
