/*
 * Holds an event, an exception and a selector; invoke passes them with its argument to a_2.K for
 * selector 0 and to a_2.T otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import listeners.EventSink;

public final class k0_2 implements p_2.a_2, EventSink {
    public final int c;

    public final Object d;

    public final Object e;

    public k0_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.K((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
            // Every non-zero selector lands here.
            default:
                a_2.T((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
        }
    }
}
