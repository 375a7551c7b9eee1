/*
 * Groups the backdrop and poster images for one id, built from explicit lists or by parsing a JSON
 * response string into Image entries.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieImages {
    private ArrayList<Image> backdrops = new ArrayList<>();
    private int id;
    private ArrayList<Image> posters = new ArrayList<>();

    public MovieImages() {
    }

    public MovieImages(int id, ArrayList<Image> backdrops, ArrayList<Image> posters) {
        this.id = id;
        this.backdrops = backdrops;
        this.posters = posters;
    }

    /**
     * If the string is not valid JSON, the id stays 0 and both lists stay empty. Backdrops are
     * parsed before posters, so a failure in the posters part leaves the backdrops filled and the
     * posters empty.
     */
    public MovieImages(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            this.id = jsonObject.getInt("id");
            this.backdrops = new ArrayList<>();
            this.posters = new ArrayList<>();
            JSONArray backdropsArray = jsonObject.getJSONArray("backdrops");
            for (int i = 0; i < backdropsArray.length(); i++) {
                // Each element must be a JSON object, or the cast throws ClassCastException, which
                // the catch does not handle. An entry missing some keys is still added, because
                // Image handles its own parse errors.
                this.backdrops.add(new Image((JSONObject) backdropsArray.get(i)));
            }
            JSONArray postersArray = jsonObject.getJSONArray("posters");
            for (int i = 0; i < postersArray.length(); i++) {
                this.posters.add(new Image((JSONObject) postersArray.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Image> getBackdrops() {
        return this.backdrops;
    }

    public int getId() {
        return this.id;
    }

    public ArrayList<Image> getPosters() {
        return this.posters;
    }

    public void setBackdrops(ArrayList<Image> backdrops) {
        this.backdrops = backdrops;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosters(ArrayList<Image> posters) {
        this.posters = posters;
    }
}
