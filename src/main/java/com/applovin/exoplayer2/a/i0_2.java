/*
 * Holds two objects and a selector: invoke forwards them to a_2.j0 or a_2.v depending on the
 * selector, while onAvailable treats both as handlers and passes one provider to each.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

import inject.DeferredValue;
import inject.ValueProvider;

public final class i0_2 implements p_2.a_2, DeferredValue.Handler {
    public final int c;

    public final Object d;

    public final Object e;

    public i0_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.j0((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            // Every selector but 0 chooses this branch.
            default:
                a_2.v((b_2.a_2) this.d, (o_2) this.e, (b_2) obj);
                return;
        }
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        DeferredValue.Handler first = (DeferredValue.Handler) this.d;
        DeferredValue.Handler second = (DeferredValue.Handler) this.e;
        // First is notified before second, and if first throws, second is never called.
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
