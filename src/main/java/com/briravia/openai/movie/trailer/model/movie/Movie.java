/*
 * Models a movie parsed from a JSON object, with getters that format its fields for display. Image
 * getters add a fixed base URL to the stored paths, getGenresText joins genre names,
 * getRelease_year pulls the year from the date, and the vote average is rounded. The favorites
 * list is stored in Prefs as one JSON string, which Gson writes and reads through the
 * MovieDetailFavorite wrapper; every toggle reads the whole list, edits it and saves it back. The
 * genre text relies either on genres set through setGenres or on the shared genre list returned by
 * MyApplication.getGenres().
 */
package com.briravia.openai.movie.trailer.model.movie;

import com.briravia.openai.movie.trailer.MyApplication;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class Movie implements Serializable {
    private String backdrop_path;
    /**
     * Never filled by the JSON constructor; only setGenres puts detailed genres here.
     */
    private ArrayList<Genres> genres = new ArrayList<>();
    private ArrayList<Integer> genre_ids = new ArrayList<>();
    private int id;
    private String imdb_id;
    private String original_title;
    /**
     * Starts empty so getOverview can call isEmpty without a null check.
     */
    private String overview = "";
    private String poster_path;
    private String release_date = "";
    private String title;
    private double vote_average;
    private int vote_count;
    private boolean isSelected;

    public Movie() {
    }

    public Movie(JSONObject jsonObject) {
        // The first missing or mistyped required key stops parsing and leaves later fields at
        // their defaults (an empty overview and release date); only genre_ids and imdb_id may be
        // absent.
        try {
            this.vote_count = jsonObject.getInt("vote_count");
            this.id = jsonObject.getInt("id");
            this.vote_average = jsonObject.getDouble("vote_average");
            this.title = jsonObject.getString("title");
            this.poster_path = jsonObject.getString("poster_path");
            this.original_title = jsonObject.getString("original_title");
            this.genre_ids = new ArrayList<>();
            if (jsonObject.has("genre_ids")) {
                JSONArray jsonArray = jsonObject.getJSONArray("genre_ids");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is cast to Integer, so genre ids must be whole numbers within
                    // int range; anything else throws ClassCastException, which the catch below
                    // does not handle.
                    this.genre_ids.add((Integer) jsonArray.get(i));
                }
            }
            this.backdrop_path = jsonObject.getString("backdrop_path");
            this.overview = jsonObject.getString("overview");
            this.release_date = jsonObject.getString("release_date");
            // When the key is absent, imdb_id stays null.
            if (jsonObject.has("imdb_id")) {
                this.imdb_id = jsonObject.getString("imdb_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Toggles the movie: removes it if already a favorite, otherwise adds it at the front
    public static void addMovieFavorite(Movie movie) {
        ArrayList<Movie> movieFavorite = getMovieFavorite();
        int position = -1;
        for (int i = 0; i < movieFavorite.size(); i++) {
            // Favorites are matched by id alone, so a stored copy with older details still counts
            // as the same movie.
            if (movieFavorite.get(i).getId() == movie.getId()) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            // New favorites go to index 0, so the list runs from most recently added to oldest.
            movieFavorite.add(0, movie);
        } else {
            movieFavorite.remove(position);
        }
        setMovieFavorite(movieFavorite);
    }

    public static Boolean checkMovieFavorite(Movie movie) {
        ArrayList<Movie> movieFavorite = getMovieFavorite();
        boolean isFavorite = false;
        for (int i = 0; i < movieFavorite.size(); i++) {
            // The loop scans the full list without stopping early; the result is true if any
            // stored movie has the same id.
            if (movieFavorite.get(i).getId() == movie.getId()) {
                isFavorite = true;
            }
        }
        return isFavorite;
    }

    public static ArrayList<Movie> getMovieFavorite() {
        String result = Prefs.getString("MOVIES_DETAIL_FAVORITE", "");
        if (result == "") {
            return new ArrayList<>();
        }
        // Gson turns the stored JSON back into the wrapper and returns its list.
        return new Gson().fromJson(result, MovieDetailFavorite.class).getMovieDetails();
    }

    public static void setMovieFavorite(ArrayList<Movie> movies) {
        // The whole list is serialized and saved again on each toggle.
        String json = new Gson().toJson(new MovieDetailFavorite(movies));
        Prefs.putString("MOVIES_DETAIL_FAVORITE", json);
    }

    public String getBackdrop_path() {
        // The stored path is appended to a fixed base URL, so "/abc.jpg" becomes the base followed
        // by "/abc.jpg"; a null path appends the text "null".
        StringBuilder sb = new StringBuilder("https://image.tmdb.org/t/p/w500");
        sb.append(this.backdrop_path);
        return sb.toString();
    }

    public ArrayList<Genres> getGenres() {
        return this.genres;
    }

    // Uses the detailed genres if present, otherwise resolves genre_ids against the app's genre list
    public String getGenresText() {
        String text = "";
        // With no detailed genres, each id is looked up in the shared list in genre_ids order; ids
        // 3 and 7 matching genres named A and B give "A | B".
        if (this.genres.size() == 0) {
            if (MyApplication.getGenres().size() != 0) {
                ArrayList<Genres> listGenres = new ArrayList<>();
                for (int i = 0; i < this.genre_ids.size(); i++) {
                    for (int j = 0; j < MyApplication.getGenres().size(); j++) {
                        // An id with no match in the shared list is skipped; if none match, or the
                        // shared list is empty, the result is "N/A".
                        if (this.genre_ids.get(i) == MyApplication.getGenres().get(j).getId()) {
                            listGenres.add(MyApplication.getGenres().get(j));
                        }
                    }
                }
                for (int j = 0; j < listGenres.size(); j++) {
                    // Only the last name is added without the " | " separator after it.
                    int indexEnd = listGenres.size() - 1;
                    StringBuilder sb = new StringBuilder(text);
                    if (j == indexEnd) {
                        sb.append(listGenres.get(j).getName());
                    } else {
                        sb.append(listGenres.get(j).getName());
                        sb.append(" | ");
                    }
                    text = sb.toString();
                }
                if (text.isEmpty()) {
                    text = "N/A";
                }
            } else {
                text = "N/A";
            }
        } else {
            for (int i = 0; i < this.genres.size(); i++) {
                StringBuilder sb = new StringBuilder(text);
                if (i == this.genres.size() - 1) {
                    sb.append(this.genres.get(i).getName());
                } else {
                    sb.append(this.genres.get(i).getName());
                    sb.append(" | ");
                }
                text = sb.toString();
            }
        }
        return text;
    }

    public int getId() {
        return this.id;
    }

    public String getImdb_id() {
        return this.imdb_id;
    }

    public String getOriginal_title() {
        return this.original_title;
    }

    public String getOverview() {
        // An empty overview is shown as "N/A".
        if (this.overview.isEmpty()) {
            return "N/A";
        }
        return this.overview;
    }

    public String getPoster_path() {
        StringBuilder sb = new StringBuilder("https://image.tmdb.org/t/p/w500");
        sb.append(this.poster_path);
        return sb.toString();
    }

    public String getRelease_date() {
        return this.release_date;
    }

    public String getRelease_year() {
        Date parsedDate = null;
        // Text starting with a valid date, such as "2019-05-03", yields "2019"; the parse and the
        // Calendar both use the default time zone, so the year stays the same.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            parsedDate = dateFormat.parse(this.release_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parsedDate == null) {
            // Text that cannot be parsed is returned exactly as stored.
            return this.release_date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        int year = calendar.get(Calendar.YEAR);
        return "" + year;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVote_average() {
        // Rounds to one decimal in the default locale, so 7.46 gives "7.5".
        return String.format("%.1f", this.vote_average);
    }

    public int getVote_count() {
        return this.vote_count;
    }

    /**
     * A display flag that the JSON constructor never sets; it changes only through setSelected.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setGenres(ArrayList<Genres> genres) {
        this.genres = genres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImdb_id(String imdb_id) {
        this.imdb_id = imdb_id;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
