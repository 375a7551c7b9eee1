// Stand-in for the ExoPlayer Format class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2;

public final class v_2 {
}
