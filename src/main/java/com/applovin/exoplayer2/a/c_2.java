/*
 * Holds an event and a selector so that invoke can forward the event and its argument to one of
 * two a_2 methods.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class c_2 implements p_2.a_2 {
    public final int c;

    public final b_2.a_2 d;

    public c_2(b_2.a_2 event, int i) {
        this.c = i;
        this.d = event;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.p(this.d, (b_2) obj);
                return;
            // Every selector other than 0, negatives included, takes this branch.
            default:
                a_2.I(this.d, (b_2) obj);
                return;
        }
    }
}
