/*
 * Mutable holder of three boolean flags, each false by default; the fields are public as well as
 * having getters and setters, so callers can use either.
 */
package com.briravia.openai.movie.trailer.model;

public class ConfigApp {
    public boolean isFull = false;
    public boolean isShowAdmod = false;
    public boolean isShowAds = false;

    public boolean isFull() {
        return this.isFull;
    }

    public boolean isShowAdmod() {
        return this.isShowAdmod;
    }

    public boolean isShowAds() {
        return this.isShowAds;
    }

    public void setFull(boolean full) {
        this.isFull = full;
    }

    public void setShowAdmod(boolean showAdmod) {
        this.isShowAdmod = showAdmod;
    }

    public void setShowAds(boolean showAds) {
        this.isShowAds = showAds;
    }
}
