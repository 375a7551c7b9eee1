/*
 * Handles a tap on one top-rated movie row by forwarding the row's movie to the adapter's
 * itemClickListener through selectMovies. The field is read at tap time, so a listener set after
 * binding still gets taps.
 */
package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.model.movie.Movie;

public class TopRatedMovieClickListener implements View.OnClickListener {
    public final Movie movie;
    public final TopRatedAdapter adapter;

    public TopRatedMovieClickListener(TopRatedAdapter adapter, Movie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set, a tap does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.selectMovies(movie);
        }
    }
}
