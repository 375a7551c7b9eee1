/*
 * Holds the metadata of one image entry, filled either from explicit arguments or from a JSON
 * object, and exposes it through plain getters and setters. MovieImages builds its backdrop and
 * poster lists from instances of this class. JSON parsing does not throw: a failure is printed and
 * leaves the rest of the fields unset.
 */
package com.briravia.openai.movie.trailer.model.movie;

import org.json.JSONException;
import org.json.JSONObject;

public class Image {
    private double aspect_ratio;
    private String file_path;
    private String height;
    private String iso_639_1;
    private double vote_average;
    private int width;

    /**
     * Leaves the numeric fields at 0 and the strings at null until the setters run.
     */
    public Image() {
    }

    public Image(double aspect_ratio, String file_path, String height, String iso_639_1, double vote_average, int width) {
        this.aspect_ratio = aspect_ratio;
        this.file_path = file_path;
        this.height = height;
        this.iso_639_1 = iso_639_1;
        this.vote_average = vote_average;
        this.width = width;
    }

    /**
     * Keys are read in order, and the first missing or mistyped one stops parsing, so the fields
     * after it keep their defaults of null or 0.
     */
    public Image(JSONObject jsonObject) {
        try {
            this.aspect_ratio = jsonObject.getDouble("aspect_ratio");
            this.file_path = jsonObject.getString("file_path");
            // Height is kept as text; a numeric JSON value such as 1080 is turned into the string
            // "1080".
            this.height = jsonObject.getString("height");
            this.iso_639_1 = jsonObject.getString("iso_639_1");
            this.vote_average = jsonObject.getDouble("vote_average");
            // Width, unlike height, is read as an int.
            this.width = jsonObject.getInt("width");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public double getAspect_ratio() {
        return this.aspect_ratio;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public String getHeight() {
        return this.height;
    }

    public String getIso_639_1() {
        return this.iso_639_1;
    }

    public double getVote_average() {
        return this.vote_average;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAspect_ratio(double aspect_ratio) {
        this.aspect_ratio = aspect_ratio;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIso_639_1(String iso_639_1) {
        this.iso_639_1 = iso_639_1;
    }

    public void setVote_average(double vote_average) {
        this.vote_average = vote_average;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
