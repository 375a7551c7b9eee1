/*
 * Gson wrapper for the favorite movie list, which Movie saves and loads under one Prefs key as a
 * JSON object holding a movieDetails array.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.util.ArrayList;

public class MovieDetailFavorite {
    /**
     * Starts empty, so a default-constructed wrapper never holds a null list.
     */
    private ArrayList<Movie> movieDetails = new ArrayList<>();

    public MovieDetailFavorite() {
    }

    public MovieDetailFavorite(ArrayList<Movie> movieDetails) {
        this.movieDetails = movieDetails;
    }

    public ArrayList<Movie> getMovieDetails() {
        return this.movieDetails;
    }

    public void setMovieDetails(ArrayList<Movie> movieDetails) {
        this.movieDetails = movieDetails;
    }
}
