/*
 * Checks a set of listener lambdas against a recording helper. Each lambda is built from one
 * shared event, some arguments and a case number, then run on one anonymous listener. It must
 * leave exactly one recorded call: a tag, the arguments it was given, and the listener itself.
 * assertSends clears the static a_2.calls list before each run, so one run's record never leaks
 * into the next check, even though that list is shared by every case.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListenerEventsTest {
    private final b_2.a_2 event = new b_2.a_2();
    private final b_2 listener = new b_2() {
    };

    /** Runs the lambda on the listener and checks the one event it sent, listener last. */
    private void assertSends(p_2.a_2 lambda, Object... expected) {
        a_2.calls.clear();
        lambda.invoke(listener);
        List<Object> call = new ArrayList<>(Arrays.asList(expected));
        call.add(listener);
        // Wrapping the expected call in List.of makes a second recorded call, or none at all, fail
        // the check; e.g. c_2 with case 0 must leave exactly [["p", event, listener]].
        assertEquals(List.of(call), a_2.calls);
    }

    @Test
    public void eachLambdaSendsItsEventForEachCase() {
        e_2 counters = new e_2();
        Exception error = new Exception("load failed");
        assertSends(new c_2(event, 0), "p", event);
        assertSends(new c_2(event, 1), "I", event);
        // Case -1 is expected to give the same tag as case 1, so a case number other than 0 or 1
        // is checked as well.
        assertSends(new c_2(event, -1), "I", event);
        ak playbackError = new ak();
        assertSends(new d0_2(event, playbackError), "g0", event, playbackError);
        assertSends(new e0_2(event), "c0", event);
        assertSends(new f0_2(event), "P", event);
        assertSends(new g0_2(event), "h", event);
        assertSends(new h0_2(event), "q", event);
        assertSends(new i0_2(event, counters, 0), "j0", event, counters);
        o_2 size = new o_2();
        assertSends(new i0_2(event, size, 1), "v", event, size);
        assertSends(new k0_2(event, error, 0), "K", event, error);
        assertSends(new k0_2(event, error, 1), "T", event, error);
        assertSends(new m0_2(event, 1500L), "j", event, 1500L);
        assertSends(new n0_2(event), "m", event);
        assertSends(new n_2(event, counters, 0), "R", event, counters);
        assertSends(new n_2(event, counters, 1), "s", event, counters);
        assertSends(new n_2(event, error, 2), "x", event, error);
        ac metadata = new ac();
        assertSends(new o0_2(event, metadata), "V", event, metadata);
    }
}
