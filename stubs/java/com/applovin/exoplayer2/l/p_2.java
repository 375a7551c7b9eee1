// Stand-in for the ExoPlayer ListenerSet class bundled in the AppLovin SDK, with its Event interface
// (a_2), which runs one event on one listener.
package com.applovin.exoplayer2.l;

public final class p_2 {

    public interface a_2 {
        void invoke(Object listener);
    }
}
