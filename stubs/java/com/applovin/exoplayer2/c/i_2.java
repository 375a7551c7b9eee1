// Stand-in for the ExoPlayer decoder OutputBuffer class bundled in the AppLovin SDK, with its owner
// interface (a_2), which takes a buffer back once it has been used.
package com.applovin.exoplayer2.c;

public class i_2 {

    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
