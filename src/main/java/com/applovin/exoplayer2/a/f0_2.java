/*
 * Wraps one object that is used either as an event forwarded to a_2.P or as a MediaListFragment
 * whose upcoming list is refilled from a string response.
 */
package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.applovin.exoplayer2.l.p_2;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import java.util.ArrayList;

import app.movies.MediaListFragment;

import adapters.UpcomingAdapter;

public final class f0_2 implements p_2.a_2, Response.Listener<String> {

    public final Object c;

    public f0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onResponse(String response) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        // Progress is hidden before parsing, so it stays hidden even if the parsing below fails.
        mediaListFragment.hideProgress();
        ArrayList<TvShow> results = new TvShowRespond(response).getResults();
        UpcomingAdapter upcomingAdapter = mediaListFragment.upcomingAdapter;
        // The adapter's list is replaced outright rather than appended to, and
        // notifyDataSetChanged redraws every row.
        upcomingAdapter.items = results;
        upcomingAdapter.notifyDataSetChanged();
    }
}
