/*
 * Holds an event, a value and a selector; invoke routes them to a_2.R for 0, a_2.s for 1 or a_2.x
 * otherwise, casting the value to e_2 or Exception to match.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int c;

    public final b_2.a_2 d;

    public final Object e;

    public n_2(b_2.a_2 event, Object obj, int i) {
        this.c = i;
        this.d = event;
        this.e = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.R(this.d, (e_2) this.e, (b_2) obj);
                return;
            case 1:
                a_2.s(this.d, (e_2) this.e, (b_2) obj);
                return;
            default:
                a_2.x(this.d, (Exception) this.e, (b_2) obj);
                return;
        }
    }
}
