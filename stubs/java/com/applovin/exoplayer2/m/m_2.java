// Stand-in for the ExoPlayer VideoFrameReleaseHelper class bundled in the AppLovin SDK, with its
// DisplayHelper (b_2) and that helper's listener (b_2.a_2): a(helper, display) keeps the display the
// helper now renders to.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    private Display display;

    public static void a(m_2 helper, Display display) {
        helper.display = display;
    }

    public interface b_2 {

        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
