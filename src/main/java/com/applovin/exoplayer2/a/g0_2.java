/*
 * Puts several callback interfaces on one stored object, which each method casts to the type it
 * needs. An instance therefore works only through the interface that matches what its constructor
 * was given. Depending on that role it installs a provided service, posts a failure message to an
 * executor, passes a buffer on to d_2.a, groups cursor rows into sets by id, forwards an event,
 * reports a Volley error to a fragment, or forwards a display change.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.view.Display;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import callbacks.ExecutorCallback;

import holders.ProviderHolder;

import inject.DeferredValue;
import inject.ValueProvider;

import app.movies.MediaListFragment;

import persistence.LocalEventStore;

import services.ProvidedService;

import app.util.UiUtils;

public final class g0_2 implements p_2.a_2, i_2.a_2, DeferredValue.Handler, m_2.b_2.a_2,
        LocalEventStore.DatabaseFunction, OnFailureListener, Response.ErrorListener {

    public final Object c;

    public g0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        ((ProviderHolder) this.c).current.set((ProvidedService) provider.get());
    }

    @Override
    public final void onFailure(Exception exc) {
        ((ExecutorCallback) this.c).executor.execute(new com.applovin.exoplayer2.l.d0_2(((ExecutorCallback) this.c).listener, exc.getMessage(), 1));
    }

    @Override
    public final void releaseOutputBuffer(i_2 outputBuffer) {
        ((com.applovin.exoplayer2.i.d_2) this.c).a((k_2) outputBuffer);
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.c;
        Cursor cursor = (Cursor) obj;
        // Column 0 is read as a long id, and rows that share an id collect in one HashSet. For
        // example, rows (7,a,b) and (7,c,d) give map key 7 with two entries.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) map.get(j);
            if (set == null) {
                set = new HashSet();
                map.put(j, set);
            }
            set.add(new LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
        }
        // Returns null, so the result reaches the caller only through the changed map.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.h((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MediaListFragment mediaListFragment = (MediaListFragment) this.c;
        if (mediaListFragment.getContext() != null) {
            UiUtils.showConnectionError(mediaListFragment.getContext(), volleyError.fillInStackTrace());
            // Unlike the otherwise similar handler in e0_2, this also sets loadingShown before
            // hiding progress.
            mediaListFragment.loadingShown = true;
            mediaListFragment.hideProgress();
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.c, display);
    }
}
