/*
 * Captures two objects and, when invoked, casts them to b_2.a_2 and ak and passes them, with the
 * argument cast to b_2, to a_2.g0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;

public final class d0_2 implements p_2.a_2 {

    public final Object c;

    public final Object d;

    public d0_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.g0((b_2.a_2) this.c, (ak) this.d, (b_2) obj);
    }
}
