// Stand-in for the ExoPlayer DecoderReuseEvaluation class bundled in the AppLovin SDK: only named as
// a type.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
