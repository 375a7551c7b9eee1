/*
 * Parses a JSON TV show page into its page number, total page count and a list of TvShow objects,
 * all in the constructor, and exposes them through getters. Parsing stops at the first
 * JSONException, which is logged.
 */
package com.briravia.openai.movie.trailer.model.tv;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a raw TV show list response. A failed parse leaves the results read so far, and
 * page and total_pages at what was read (0 if nothing).
 */
public class TvShowRespond {
    private int page;
    private ArrayList<TvShow> results = new ArrayList<>();
    private int total_pages;

    public TvShowRespond(String result) {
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
                this.results.add(new TvShow((JSONObject) array.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPage() {
        return this.page;
    }

    public ArrayList<TvShow> getResults() {
        return this.results;
    }

    public int getTotal_pages() {
        return this.total_pages;
    }
}
