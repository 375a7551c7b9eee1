// Stand-in for the ExoPlayer AnalyticsCollector class bundled in the AppLovin SDK: its static methods
// are the events that the a.* lambdas send to one AnalyticsListener. Each adds its name and its
// arguments, in the order given, to calls.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a_2 {
    public static final List<List<Object>> calls = new ArrayList<>();

    /**
     * Every event only appends to the static calls list and never invokes the listener, unlike
     * ExoPlayer's AnalyticsCollector, whose event lambdas call the matching AnalyticsListener
     * method.
     */
    private static void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public static void I(b_2.a_2 event, b_2 listener) {
        record("I", event, listener);
    }

    public static void K(b_2.a_2 event, Exception error, b_2 listener) {
        record("K", event, error, listener);
    }

    public static void P(b_2.a_2 event, b_2 listener) {
        record("P", event, listener);
    }

    public static void R(b_2.a_2 event, e_2 counters, b_2 listener) {
        record("R", event, counters, listener);
    }

    public static void T(b_2.a_2 event, Exception error, b_2 listener) {
        record("T", event, error, listener);
    }

    public static void V(b_2.a_2 event, ac metadata, b_2 listener) {
        record("V", event, metadata, listener);
    }

    public static void c0(b_2.a_2 event, b_2 listener) {
        record("c0", event, listener);
    }

    public static void g0(b_2.a_2 event, ak error, b_2 listener) {
        record("g0", event, error, listener);
    }

    public static void h(b_2.a_2 event, b_2 listener) {
        record("h", event, listener);
    }

    public static void j(b_2.a_2 event, long time, b_2 listener) {
        record("j", event, time, listener);
    }

    public static void j0(b_2.a_2 event, e_2 counters, b_2 listener) {
        record("j0", event, counters, listener);
    }

    public static void m(b_2.a_2 event, b_2 listener) {
        record("m", event, listener);
    }

    public static void p(b_2.a_2 event, b_2 listener) {
        record("p", event, listener);
    }

    public static void q(b_2.a_2 event, b_2 listener) {
        record("q", event, listener);
    }

    public static void s(b_2.a_2 event, e_2 counters, b_2 listener) {
        record("s", event, counters, listener);
    }

    public static void v(b_2.a_2 event, o_2 size, b_2 listener) {
        record("v", event, size, listener);
    }

    public static void x(b_2.a_2 event, Exception error, b_2 listener) {
        record("x", event, error, listener);
    }
}
