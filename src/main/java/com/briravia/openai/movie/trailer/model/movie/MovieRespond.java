/*
 * Parses a JSON movie-list page into its page number, total page count and a list of Movie
 * objects, all in the constructor, and exposes them through getters. Parsing stops at the first
 * JSONException, which is logged.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a raw movie list response. A failed parse leaves the results read so far, and
 * page and total_pages at what was read (0 if nothing).
 */
public class MovieRespond {
    private int page;
    private ArrayList<Movie> results = new ArrayList<>();
    private int total_pages;

    public MovieRespond(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The order matters on failure: a missing "page" leaves total_pages at 0 and results
            // empty, while a missing "results" keeps both numbers.
            this.page = jsonObject.getInt("page");
            this.total_pages = jsonObject.getInt("total_pages");
            JSONArray array = jsonObject.getJSONArray("results");
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to JSONObject; results keeps the order of the response
                // array.
                this.results.add(new Movie((JSONObject) array.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPage() {
        return this.page;
    }

    public ArrayList<Movie> getResults() {
        return this.results;
    }

    public int getTotal_pages() {
        return this.total_pages;
    }
}
