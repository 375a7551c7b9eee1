/*
 * Parses a JSON genre list into Genres objects, in response order, in the constructor. getGenres
 * returns the field itself, so changes a caller makes to the list are seen by every later caller.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw genre list response ({"genres": [...]}). A failed parse leaves the list empty or holding
 * the genres read so far.
 */
public class GenreListRespond {
    private ArrayList<Genres> genres = new ArrayList<>();

    public GenreListRespond(String result) {
        try {
            JSONArray array = new JSONObject(result).getJSONArray("genres");
            for (int i = 0; i < array.length(); i++) {
                this.genres.add(new Genres((JSONObject) array.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Genres> getGenres() {
        return this.genres;
    }
}
