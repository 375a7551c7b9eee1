// Stand-in for the ExoPlayer MediaMetadata class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2;

public final class ac {
}
