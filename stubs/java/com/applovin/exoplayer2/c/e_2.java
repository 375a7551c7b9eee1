// Stand-in for the ExoPlayer DecoderCounters class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
