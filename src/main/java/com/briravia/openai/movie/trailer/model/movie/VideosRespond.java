/*
 * Parses the "results" array of a JSON videos response into VideosDetail objects, in response
 * order; no other key of the response is read.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw videos response ({"id": .., "results": [...]}). A failed parse leaves the videos read so
 * far.
 */
public class VideosRespond {
    private ArrayList<VideosDetail> results = new ArrayList<>();

    public VideosRespond(String result) {
        try {
            JSONArray array = new JSONObject(result).getJSONArray("results");
            for (int i = 0; i < array.length(); i++) {
                // An entry with a missing key is still added, with that field and the ones after
                // it null.
                this.results.add(new VideosDetail((JSONObject) array.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<VideosDetail> getResults() {
        return this.results;
    }
}
