/*
 * Lists eight content categories, four for movies and four for TV shows; getTitle gives each a
 * heading for display.
 */
package com.briravia.openai.movie.trailer.model;

public enum TypeList {
    MOVIES_NEW,
    MOVIES_POPULAR,
    MOVIES_TOP_RATE,
    MOVIES_UPCOMING,
    TV_SHOW_NEW,
    TV_SHOW_POPULAR,
    TV_SHOW_TOP_RATE,
    TV_SHOW_UPCOMING;

    /**
     * Every constant has its own case, so the empty default is reached only by a constant added
     * later without one.
     */
    public String getTitle() {
        switch (this) {
            case MOVIES_POPULAR:
                return "More Popular Movies";
            case MOVIES_TOP_RATE:
                return "Top Rated Movies";
            case MOVIES_UPCOMING:
                return "Up Coming Movies";
            case MOVIES_NEW:
                return "More New Movies";
            case TV_SHOW_POPULAR:
                return "More Popular TV Show";
            case TV_SHOW_TOP_RATE:
                return "Top Rated TV Show";
            case TV_SHOW_UPCOMING:
                return "Up Coming TV Show";
            case TV_SHOW_NEW:
                return "More New TV Show";
            default:
                return "";
        }
    }
}
