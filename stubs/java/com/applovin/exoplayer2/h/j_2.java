// Stand-in for the ExoPlayer LoadEventInfo class bundled in the AppLovin SDK: only named as a type.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
