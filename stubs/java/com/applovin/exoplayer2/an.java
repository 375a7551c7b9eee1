// Stand-in for the ExoPlayer Player interface bundled in the AppLovin SDK, with its Commands (a_2)
// and PositionInfo (e_2) classes: only named as types.
package com.applovin.exoplayer2;

public interface an {

    final class a_2 {
    }

    final class e_2 {
    }
}
