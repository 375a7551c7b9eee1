// Stand-in for the ExoPlayer PlaybackParameters class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2;

public final class am {
}
