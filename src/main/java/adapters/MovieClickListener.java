/*
 * Forwards a tap to the PopularAdapter's item listener as selectMovies with this movie, and does
 * nothing if no listener is set.
 */
package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.model.movie.Movie;

public class MovieClickListener implements View.OnClickListener {
    public final PopularAdapter adapter;
    public final Movie movie;

    public MovieClickListener(PopularAdapter adapter, Movie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.selectMovies(movie);
        }
    }
}
