/*
 * Holds one genre's id and name, set either directly or from a JSON object. The no-argument
 * constructor leaves id at 0 and name null.
 */
package com.briravia.openai.movie.trailer.model.movie;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One genre (id and name) from a JSON genre list; it travels between screens as a Serializable.
 */
public class Genres implements Serializable {
    private int id;
    private String name;

    public Genres() {
    }

    public Genres(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Genres(JSONObject jsonObject) {
        // A missing or mistyped key stops parsing and leaves the later field at its default.
        try {
            // For example {"id": 7} alone gives id 7 and name null, after the exception is logged.
            this.id = jsonObject.getInt("id");
            this.name = jsonObject.getString("name");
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
}
