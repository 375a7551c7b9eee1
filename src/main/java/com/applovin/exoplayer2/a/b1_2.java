/*
 * Groups static methods that each take a listener of type b_2 and an event of type b_2.a_2,
 * sometimes with extra values such as errors, counters, strings, times or flags. Every body is
 * empty, so no call reads its arguments, throws or changes state, and calls may come in any order.
 * Because nothing is dereferenced, null for any argument is accepted without error. Methods marked
 * @Deprecated behave the same but make the compiler warn at each call site.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

/**
 * Final, so it cannot be subclassed, and it has no fields, so the methods share no state.
 */
public final class b1_2 {

    /**
     * Evaluation is marked nullable, but the empty body would accept null in any parameter alike.
     */
    public static void A(b_2 listener, b_2.a_2 event, v_2 input, @Nullable h_2 evaluation) {
    }

    /**
     * The exception is only received, never thrown or logged, so an error passed here goes
     * nowhere.
     */
    public static void B(b_2 listener, b_2.a_2 event, Exception error) {
    }

    /**
     * Neither target nor time is inspected, so any long, including negative values, is accepted.
     */
    public static void C(b_2 listener, b_2.a_2 event, Object target, long time) {
    }

    public static void D(b_2 listener, b_2.a_2 event, String name) {
    }

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    /**
     * Takes both a time and a duration, unlike E, yet ignores both just as E does.
     */
    public static void F(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void G(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 event, boolean flag, int value) {
    }

    /**
     * Unlike its neighbours, this takes a source of type an and events of type b_2.b_3 instead of
     * an event, but still does nothing with them.
     */
    public static void I(b_2 listener, an source, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 event) {
    }

    public static void K(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 event, int value, e_2 counters) {
    }

    public static void N(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void O(b_2 listener, b_2.a_2 event, j_2 loadInfo, m_2 mediaInfo) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 event, v_2 input) {
    }

    /**
     * Has the same parameter list as A and the same empty body, so calling either has the same
     * effect.
     */
    public static void Q(b_2 listener, b_2.a_2 event, v_2 input, @Nullable h_2 evaluation) {
    }

    /**
     * Shares its parameters with B, b0 and g0, and all four discard the exception.
     */
    public static void R(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 event, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    public static void U(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void V(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void W(b_2 listener, b_2.a_2 event, boolean flag, int value) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 event) {
    }

    public static void Y(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 event) {
    }

    public static void a0(b_2 listener, b_2.a_2 event, j_2 loadInfo, m_2 mediaInfo) {
    }

    /**
     * The float is not checked, so NaN or infinity passes through with no effect.
     */
    public static void b(b_2 listener, b_2.a_2 event, float amount) {
    }

    public static void b0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    /**
     * Both ints are ignored, and no order between first and second is enforced.
     */
    public static void d(b_2 listener, b_2.a_2 event, int first, int second) {
    }

    public static void d0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 event, int first, int second, int third, float amount) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void f(b_2 listener, b_2.a_2 event, int value, long time) {
    }

    public static void f0(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    public static void g0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 event, int value, e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 event, int value, v_2 input) {
    }

    public static void i0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 event, int value, String name, long time) {
    }

    public static void j0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 event, long time) {
    }

    public static void k0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 event, long time, int value) {
    }

    public static void l0(b_2 listener, b_2.a_2 event) {
    }

    /**
     * Item may be null as annotated, and the int value is likewise unused.
     */
    public static void m(b_2 listener, b_2.a_2 event, @Nullable ab item, int value) {
    }

    public static void m0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 event, ac info) {
    }

    public static void n0(b_2 listener, b_2.a_2 event) {
    }

    public static void o(b_2 listener, b_2.a_2 event, ak report) {
    }

    public static void o0(b_2 listener, b_2.a_2 event) {
    }

    public static void p(b_2 listener, b_2.a_2 event, am parameters) {
    }

    public static void q(b_2 listener, b_2.a_2 event, an.a_2 commands) {
    }

    /**
     * Before and after are not compared, so passing the same object twice changes nothing.
     */
    public static void r(b_2 listener, b_2.a_2 event, an.e_2 before, an.e_2 after, int value) {
    }

    public static void s(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.g.a_2 entry) {
    }

    public static void u(b_2 listener, b_2.a_2 event, ad groups, com.applovin.exoplayer2.j.h_2 selections) {
    }

    public static void v(b_2 listener, b_2.a_2 event, j_2 loadInfo, m_2 mediaInfo) {
    }

    /**
     * Even with an IOException and a flag, nothing is rethrown, so the caller carries on normally.
     */
    public static void w(b_2 listener, b_2.a_2 event, j_2 loadInfo, m_2 mediaInfo, IOException error, boolean flag) {
    }

    public static void x(b_2 listener, b_2.a_2 event, m_2 mediaInfo) {
    }

    public static void y(b_2 listener, b_2.a_2 event, o_2 size) {
    }

    /**
     * Deprecated and identical in effect to P, which has the same signature.
     */
    @Deprecated
    public static void z(b_2 listener, b_2.a_2 event, v_2 input) {
    }

}
