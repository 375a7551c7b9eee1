/*
 * Models a TV show, built either from a JSON object or from explicit values, and formats its
 * fields for display. Its static methods keep a favorites list in preferences. getTVShowFavorite
 * and setTVShowFavorite convert that list to and from JSON with Gson, through the
 * TVShowDetailFavorite wrapper. addTVShowFavorite and checkTVShowFavorite read the list and match
 * shows by id only, and addTVShowFavorite writes the changed list back.
 */
package com.briravia.openai.movie.trailer.model.tv;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class TvShow implements Serializable {
    private String backdrop_path;
    private String first_air_date;
    private ArrayList<Genres> genres = new ArrayList<>();
    private ArrayList<Integer> genre_ids = new ArrayList<>();
    private int id;
    private String imdb = "";
    private String name;
    private String overview = "";
    private String poster_path;
    private double vote_average;
    private int vote_count;
    private boolean isSelected;

    public TvShow() {
    }

    public TvShow(int id, String name, int vote_count, float vote_average, String first_air_date, String poster_path, String backdrop_path, String overview, ArrayList<Integer> genre_ids) {
        this.id = id;
        this.name = name;
        this.vote_count = vote_count;
        this.vote_average = vote_average;
        this.first_air_date = first_air_date;
        this.poster_path = poster_path;
        this.backdrop_path = backdrop_path;
        this.overview = overview;
        this.genre_ids = genre_ids;
    }

    /**
     * Reads each field with strict getters, so a missing key or a wrong type throws JSONException,
     * which is caught and printed. Fields set before the failure keep their values, later ones
     * keep their defaults, and a partly filled object is returned.
     */
    public TvShow(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getInt("id");
            this.name = jsonObject.getString("name");
            this.vote_count = jsonObject.getInt("vote_count");
            this.vote_average = jsonObject.getDouble("vote_average");
            this.first_air_date = jsonObject.getString("first_air_date");
            this.poster_path = jsonObject.getString("poster_path");
            this.backdrop_path = jsonObject.getString("backdrop_path");
            this.overview = jsonObject.getString("overview");
            this.genre_ids = new ArrayList<>();
            JSONArray jsonArrayGenres = jsonObject.getJSONArray("genre_ids");
            for (int i = 0; i < jsonArrayGenres.length(); i++) {
                genre_ids.add((Integer) jsonArrayGenres.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getVote_count() {
        return vote_count;
    }

    /**
     * Formats with one decimal using the default locale, so 7.46 becomes "7.5".
     */
    public String getVote_average() {
        return String.format("%.1f", this.vote_average);
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the genres list first. When genres is null or empty and the application's genre list is
     * not empty, it builds names by matching each id in genre_ids against the featured genres,
     * keeping the order of genre_ids. For example, ids [1, 2] matching featured names A and B give
     * "A | B", and no match gives "N/A".
     */
    public String getGenresText() {
        String text = "";
        if (genres == null || genres.size() == 0) {
            if (MyApplication.getInstance().getGenres().size() == 0) {
                return "N/A";
            } else {
                ArrayList<Genres> genresList = new ArrayList<>();
                for (int i = 0; i < genre_ids.size(); i++) {
                    for (int j = 0; j < MyApplication.getInstance().getFeaturedGenres().size(); j++) {
                        if (genre_ids.get(i) == MyApplication.getInstance().getFeaturedGenres().get(j).getId()) {
                            genresList.add(MyApplication.getInstance().getFeaturedGenres().get(j));
                        }
                    }
                }
                for (int i = 0; i < genresList.size(); i++) {
                    int lastItem = genresList.size() - 1;
                    if (i == lastItem) {
                        text += genresList.get(i).getName();
                    } else {
                        text += genresList.get(i).getName() + " | ";
                    }
                }
                if (text.isEmpty()) {
                    return "N/A";
                } else {
                    return text;
                }
            }
        } else {
            for (int i = 0; i < genres.size(); i++) {
                if (i == genres.size() - 1) {
                    text += genres.get(i).getName();
                } else {
                    text += genres.get(i).getName() + " | ";
                }
            }
            return text;
        }
    }

    public String getFirst_air_date() {
        return first_air_date;
    }

    /**
     * Puts a fixed image base address in front of the path, so a null path gives that base
     * followed by "null".
     */
    public String getPoster_path() {
        return "https://image.tmdb.org/t/p/w500" + poster_path;
    }

    public int getId() {
        return id;
    }

    public String getBackdrop_path() {
        return "https://image.tmdb.org/t/p/w500" + backdrop_path;
    }

    public String getOverview() {
        // Shows "N/A" in place of an empty overview.
        if (overview.isEmpty()) {
            return "N/A";
        } else {
            return overview;
        }
    }

    public String getImdb() {
        return imdb;
    }

    public void setImdb(String imdb) {
        this.imdb = imdb;
    }

    /**
     * Toggles membership by id: a show not in the list is inserted at the front, a show already
     * there is removed, and then the whole list is saved. For example, with stored ids [5, 9],
     * passing 9 leaves [5] and passing 3 gives [3, 5, 9].
     */
    public static void addTVShowFavorite(TvShow tvShow) {
        ArrayList<TvShow> listTVShow = getTVShowFavorite();

        int position = -1;
        for (int i = 0; i < listTVShow.size(); i++) {
            if (listTVShow.get(i).getId() == tvShow.getId()) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            listTVShow.add(0, tvShow);
        } else {
            listTVShow.remove(position);
        }
        setTVShowFavorite(listTVShow);
    }

    /**
     * Reads the stored list again on every call and reports whether any entry has the same id as
     * the given show.
     */
    public static Boolean checkTVShowFavorite(TvShow tvShow)
    {
        ArrayList<TvShow> listTVShow = getTVShowFavorite();
        boolean ret = false;
        for (int i = 0; i < listTVShow.size(); i++) {
            if (listTVShow.get(i).getId() == tvShow.getId()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Falls back to a fresh empty list on the default value. Otherwise Gson parses the stored JSON
     * through the TVShowDetailFavorite wrapper and returns its list.
     */
    public static ArrayList<TvShow> getTVShowFavorite() {
        String item = Prefs.getString("TVSHOW_DETAIL_FAVORITE", "");
        if (item == "") {
            return new ArrayList<TvShow>();
        } else {
            return new Gson().fromJson(item, TVShowDetailFavorite.class).getTvShowDetails();
        }
    }

    public static void setTVShowFavorite(ArrayList<TvShow> listTVShow) {
        // Overwrites the whole stored value. Gson writes every non-transient field, so isSelected
        // and imdb are saved with each show.
        Prefs.putString("TVSHOW_DETAIL_FAVORITE", new Gson().toJson(new TVShowDetailFavorite(listTVShow)));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
