/*
 * Either forwards the stored object as an event to a_2.q or, on task success, delivers null to it
 * as an ExecutorCallback.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import callbacks.ExecutorCallback;
import callbacks.ResultSource;

import outcomes.Outcome;

public final class h0_2 implements p_2.a_2, OnSuccessListener {

    public final Object c;

    public h0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.q((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultSource.Callback callback = (ResultSource.Callback) this.c;
        // Only checks that the result is a non-null Outcome; its content is not passed on.
        Objects.requireNonNull((Outcome) obj);
        ((ExecutorCallback) callback).deliver(null);
    }
}
