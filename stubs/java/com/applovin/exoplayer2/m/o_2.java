// Stand-in for the ExoPlayer VideoSize class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
