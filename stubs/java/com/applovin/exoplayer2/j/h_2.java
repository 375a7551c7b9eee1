// Stand-in for the ExoPlayer TrackSelectionArray class bundled in the AppLovin SDK: only named as a
// type.
package com.applovin.exoplayer2.j;

public final class h_2 {
}
