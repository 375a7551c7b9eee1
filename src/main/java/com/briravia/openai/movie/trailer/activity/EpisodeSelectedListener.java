/*
 * Holds a final reference to a TVShowSeasonActivity as the episode adapter's select listener, so
 * episode actions can reach that activity; it adds no behaviour of its own.
 */
package com.briravia.openai.movie.trailer.activity;

import adapters.EpisodeAdapter;

/**
 * Holds the activity so episode actions can reach its state and ad fields.
 */
public class EpisodeSelectedListener implements EpisodeAdapter.EpisodeSelectListener {

    public final TVShowSeasonActivity activity;

    public EpisodeSelectedListener(TVShowSeasonActivity activity) {
        this.activity = activity;
    }
}
