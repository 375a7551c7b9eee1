/*
 * Callback through which a chosen movie or TV show is handed to whatever handles the selection.
 */
package com.briravia.openai.movie.trailer.model;

import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

public interface ItemClickListener {
    void selectMovies(Movie movie);

    void selectTVShow(TvShow tvShow);
}
