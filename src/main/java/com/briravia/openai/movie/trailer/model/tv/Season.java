/*
 * Holds one season's id, name and season number, parsed from a JSON object. The no-argument
 * constructor leaves them at 0, null and 0.
 */
package com.briravia.openai.movie.trailer.model.tv;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One season entry of a JSON TV show detail response.
 */
public class Season {
    private int id;
    private String name;
    private int season_number;

    public Season() {
    }

    public Season(JSONObject jsonObject) {
        // The first missing or mistyped key stops parsing and leaves later fields at their
        // defaults.
        try {
            this.id = jsonObject.getInt("id");
            this.name = jsonObject.getString("name");
            // If "name" is missing, season_number stays 0 even when the JSON has it.
            this.season_number = jsonObject.getInt("season_number");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getSeason_number() {
        return this.season_number;
    }
}
