/*
 * Holds one video's key, name, site and type, parsed from JSON and passed between screens.
 * Parceling writes the four strings in a fixed order, and CREATOR reads them back in that same
 * order. Only key has a getter.
 */
package com.briravia.openai.movie.trailer.model.movie;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video (trailer) entry of a JSON videos response. It travels between screens both as a
 * Serializable and as a Parcelable, so a putExtra call must cast it to pick the overload.
 */
public class VideosDetail implements Serializable, Parcelable {
    private String key;
    private String name;
    private String site;
    private String type;

    public static final Parcelable.Creator<VideosDetail> CREATOR = new Parcelable.Creator<VideosDetail>() {
        @Override
        public VideosDetail createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them: key, name, site, type.
            // Changing one side without the other shifts every later value into the wrong field.
            VideosDetail video = new VideosDetail();
            video.key = in.readString();
            video.name = in.readString();
            video.site = in.readString();
            video.type = in.readString();
            return video;
        }

        @Override
        public VideosDetail[] newArray(int size) {
            return new VideosDetail[size];
        }
    };

    public VideosDetail() {
    }

    public VideosDetail(JSONObject jsonObject) {
        // The first missing or mistyped key stops parsing and leaves later fields null.
        try {
            this.key = jsonObject.getString("key");
            this.name = jsonObject.getString("name");
            this.site = jsonObject.getString("site");
            this.type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and readString gives null back, so unparsed fields
        // survive the round trip.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.site);
        dest.writeString(this.type);
    }
}
