/*
 * Wraps a list of TvShow objects so Gson can turn the whole favorites list into a single JSON
 * object and back; the list starts empty unless one is supplied.
 */
package com.briravia.openai.movie.trailer.model.tv;

import java.util.ArrayList;

public class TVShowDetailFavorite {
    private ArrayList<TvShow> tvShowDetails = new ArrayList<>();

    public TVShowDetailFavorite()
    {

    }

    public TVShowDetailFavorite(ArrayList<TvShow> tvShowDetails)
    {
        this.tvShowDetails = tvShowDetails;
    }

    public ArrayList<TvShow> getTvShowDetails() {
        return tvShowDetails;
    }

    public void setTvShowDetails(ArrayList<TvShow> tvShowDetails) {
        this.tvShowDetails = tvShowDetails;
    }
}
