// Stand-in for the ExoPlayer Metadata class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
