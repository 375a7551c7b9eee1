/*
 * Gson wrapper for the favorite cast list, which Cast saves and loads as one JSON object.
 */
package com.briravia.openai.movie.trailer.model;

import java.util.ArrayList;

public class CastFavorite {
    /**
     * Starts empty, so a default-constructed wrapper never holds a null list.
     */
    private ArrayList<Cast> casts = new ArrayList<>();

    public CastFavorite() {
    }

    public CastFavorite(ArrayList<Cast> casts) {
        this.casts = casts;
    }

    public ArrayList<Cast> getCasts() {
        return this.casts;
    }

    public void setCasts(ArrayList<Cast> casts) {
        this.casts = casts;
    }
}
