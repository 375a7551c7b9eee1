// Stand-in for the ExoPlayer SimpleSubtitleDecoder class bundled in the AppLovin SDK: a(buffer) takes
// a used output buffer back into its pool of free ones.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    private final ArrayDeque<k_2> available = new ArrayDeque<>();

    public void a(k_2 outputBuffer) {
        available.add(outputBuffer);
    }
}
