// Stand-in for the ExoPlayer AnalyticsListener interface bundled in the AppLovin SDK, with its
// EventTime (a_2) and Events (b_3) classes: only named as types.
package com.applovin.exoplayer2.a;

public interface b_2 {

    final class a_2 {
    }

    final class b_3 {
    }
}
