/*
 * Builds TMDB v3 list request URLs. Each joins a fixed base, an endpoint path, a query holding the
 * API key and the page parameter, and the page number. The get-prefixed methods are aliases
 * returning the same strings as their short-named counterparts.
 */
package api;

/**
 * TMDB list URLs built from a page number: the new releases, the popular people and the trending
 * lists (movies, shows, people) that search shows for an empty query.
 */
public class ApiUrls {
    private static final String BASE = "https://api.themoviedb.org/3/";
    /**
     * Ends with page=, so the page number is always the last query value. For example,
     * newMoviesUrl(2) ends in now_playing?api_key=...&page=2.
     */
    private static final String KEY = "?api_key=YOUR_TMDB_API_KEY&page=";

    public static String newMoviesUrl(int page) {
        return BASE + "movie/now_playing" + KEY + page;
    }

    public static String getNewMoviesUrl(int page) {
        return newMoviesUrl(page);
    }

    public static String newTvShowsUrl(int page) {
        return BASE + "tv/on_the_air" + KEY + page;
    }

    public static String getNewTvShowsUrl(int page) {
        return newTvShowsUrl(page);
    }

    public static String castUrl(int page) {
        return BASE + "person/popular" + KEY + page;
    }

    public static String getActorsUrl(int page) {
        return castUrl(page);
    }

    public static String movieListUrl(int page) {
        return BASE + "trending/movie/week" + KEY + page;
    }

    public static String tvListUrl(int page) {
        return BASE + "trending/tv/week" + KEY + page;
    }

    public static String castListUrl(int page) {
        return BASE + "trending/person/week" + KEY + page;
    }
}
