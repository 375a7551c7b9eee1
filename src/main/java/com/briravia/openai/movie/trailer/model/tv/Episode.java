/*
 * Holds one episode's air date, number, name, overview and still image path, parsed from a JSON
 * object. The no-argument constructor leaves the strings null and the number 0.
 */
package com.briravia.openai.movie.trailer.model.tv;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One episode entry of a JSON season response.
 */
public class Episode {
    private String air_date;
    private int episode_number;
    private String name;
    private String overview;
    private String still_path;

    public Episode() {
    }

    public Episode(JSONObject jsonObject) {
        // The first missing or mistyped key stops parsing and leaves later fields at their
        // defaults; a JSON null still_path reads as the text "null".
        try {
            this.air_date = jsonObject.getString("air_date");
            // A value here that can't be read as a number stops parsing, so name, overview and
            // still_path stay null while air_date keeps its value.
            this.episode_number = jsonObject.getInt("episode_number");
            this.name = jsonObject.getString("name");
            this.overview = jsonObject.getString("overview");
            this.still_path = jsonObject.getString("still_path");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAir_date() {
        return this.air_date;
    }

    public int getEpisode_number() {
        return this.episode_number;
    }

    public String getName() {
        return this.name;
    }

    public String getOverview() {
        return this.overview;
    }

    public String getStill_path() {
        return this.still_path;
    }
}
