/*
 * Two stored objects act either as an UploadWorker and a TransportTarget, where execute fetches
 * from the worker's store for that target, or as an event and an ac value forwarded to a_2.V.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.l.p_2;

import scheduling.UploadWorker;

import sync.TransactionGuard;

import transport.TransportTarget;

public final class o0_2 implements p_2.a_2, TransactionGuard.Section {

    public final Object c;

    public final Object d;

    public o0_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final Object execute() {
        UploadWorker uploadWorker = (UploadWorker) this.c;
        TransportTarget target = (TransportTarget) this.d;
        // Whatever fetch returns is handed back unchanged as the section's result.
        return uploadWorker.store.fetch(target);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.V((b_2.a_2) this.c, (ac) this.d, (b_2) obj);
    }
}
