/*
 * Models a cast member, filled from explicit values or from a JSON object, and keeps a list of
 * favorite cast members. The favorites are stored in Prefs as one JSON string: Gson wraps the list
 * in CastFavorite to write it and unwraps it to read it back. Every toggle or check reads the
 * whole stored list, and a toggle writes the whole list back.
 */
package com.briravia.openai.movie.trailer.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class Cast implements Serializable {
    private int id;
    private int gender;
    private String name;
    private String profile_path;
    private double popularity;
    private String known_for_department;

    public Cast() {
    }

    public Cast(int id, String name, String profile_path, int gender) {
        this.id = id;
        this.name = name;
        this.profile_path = profile_path;
        this.gender = gender;
    }

    /**
     * Keys are read in order, and the first missing or mistyped one stops parsing, so the fields
     * after it keep null or 0.
     */
    public Cast(JSONObject jsonObject) {
        try {
            this.id = jsonObject.getInt("id");
            this.name = jsonObject.getString("name");
            this.gender = jsonObject.getInt("gender");
            this.profile_path = jsonObject.getString("profile_path");
            this.popularity = jsonObject.getDouble("popularity");
            this.known_for_department = jsonObject.getString("known_for_department");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Toggles the cast: removes it if already a favorite, otherwise adds it at the front
    public static void addCastFavorite(Cast cast) {
        ArrayList<Cast> castFavorite = getCastFavorite();
        int position = -1;
        for (int i = 0; i < castFavorite.size(); i++) {
            // Favorites are matched by id alone, so a stored copy with older details still counts
            // as the same person.
            if (castFavorite.get(i).getId() == cast.getId()) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            // New favorites go to index 0, so the stored list runs from most recently added to
            // oldest.
            castFavorite.add(0, cast);
        } else {
            castFavorite.remove(position);
        }
        // The whole list is serialized and saved again on each toggle.
        setCastFavorite(castFavorite);
    }

    public static Boolean checkCastFavorite(Cast cast) {
        ArrayList<Cast> castFavorite = getCastFavorite();
        boolean isFavorite = false;
        // The loop scans the full list without stopping early; the result is true if any stored
        // entry has the same id.
        for (int i = 0; i < castFavorite.size(); i++) {
            if (castFavorite.get(i).getId() == cast.getId()) {
                isFavorite = true;
            }
        }
        return isFavorite;
    }

    public static ArrayList<Cast> getCastFavorite() {
        String result = Prefs.getString("CAST_DETAIL_FAVORITE", "");
        if (result == "") {
            return new ArrayList<>();
        }
        // Gson turns the stored JSON back into a CastFavorite and returns its list.
        return new Gson().fromJson(result, CastFavorite.class).getCasts();
    }

    public static void setCastFavorite(ArrayList<Cast> castDetails) {
        String json = new Gson().toJson(new CastFavorite(castDetails));
        Prefs.putString("CAST_DETAIL_FAVORITE", json);
    }

    public int getGender() {
        return this.gender;
    }

    public int getId() {
        return this.id;
    }

    public String getKnown_for_department() {
        return this.known_for_department;
    }

    public String getName() {
        return this.name;
    }

    public String getPopularity() {
        // Rounds to one decimal in the default locale, so 12.36 gives "12.4", and some locales use
        // a comma.
        return String.format("%.1f", this.popularity);
    }

    public String getProfile_path() {
        return this.profile_path;
    }
}
