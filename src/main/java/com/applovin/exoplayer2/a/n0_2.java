/*
 * One stored object takes four roles: it is forwarded as an event to a_2.m, receives a
 * TextResult's text as an ExecutorCallback, has a MediaListFragment's genre popup filled from a
 * response, or, as an event store, records dropped events from cursor rows. Each method casts the
 * object to its own type, so only the role that matches the constructor argument works.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.android.volley.Response;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.GenreListRespond;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import adapters.GenreAdapter;

import java.util.Objects;

import callbacks.ExecutorCallback;
import callbacks.ResultSource;

import metrics.DroppedEvent;

import app.movies.MediaListFragment;

import persistence.LocalEventStore;

import results.TextResult;

public final class n0_2 implements p_2.a_2, LocalEventStore.DatabaseFunction, OnSuccessListener, Response.Listener<String> {

    public final Object c;

    public n0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.m((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultSource.Callback callback = (ResultSource.Callback) this.c;
        String text = ((TextResult) obj).getText();
        ((ExecutorCallback) callback).deliver(text);
    }

    @Override
    public final void onResponse(String response) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        mediaListFragment.loadingShown = true;
        mediaListFragment.hideProgress();
        GenreListRespond genreListRespond = new GenreListRespond(response);
        // The full genre list is stored globally, while only a prefix of it goes into the popup.
        MyApplication.genres = genreListRespond.getGenres();
        for (int i = 0; i < genreListRespond.getGenres().size(); i++) {
            Genres genres = genreListRespond.getGenres().get(i);
            mediaListFragment.genreList.add(genres);
            // Breaking after index 5 adds at most six genres. For example, ten genres give indices
            // 0 to 5, and the extra entry below makes seven.
            if (i == 5) {
                break;
            }
        }
        // This entry is added even when the response holds no genres, so the list is not empty
        // when get(0) runs below.
        mediaListFragment.genreList.add(new Genres(2000, mediaListFragment.getString(R.string.more_genres)));
        GenreAdapter genreAdapter = mediaListFragment.popupAdapter;
        genreAdapter.genres = mediaListFragment.genreList;
        genreAdapter.notifyDataSetChanged();
        mediaListFragment.genresText.setText(mediaListFragment.genreList.get(0).getName());
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.c;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            // Column 0 is read as a count and column 1 as a transport name, and each row is
            // recorded with the MAX_RETRIES_REACHED reason.
            eventStore.recordDroppedEvents(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
