/*
 * Checks the remote config path against StubServer, which starts before the class and serves all
 * three flags as true. The test waits for the background read to reach MyApplication's fields and
 * the Prefs keys. It then reruns onCreate with the host pointed away, which shows the stored flags
 * are used at start. A final read through a ConfigListener subclass shows that a failure changes
 * nothing. The server config goes back to all false after the class.
 */
package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;

import com.briravia.openai.movie.trailer.ConfigListener;
import com.briravia.openai.movie.trailer.MyApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.util.Prefs;
import stubs.server.StubServer;
import testing.MainLooper;

/** The remote config's flags reach the app and its preferences, which the next start begins with. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFlagsTest {
    /**
     * This class does not extend AdsTestBase, so tmdb.host is not redirected and the read made at
     * app start reaches StubServer.
     */
    @BeforeClass
    public static void serveConfig() throws Exception {
        StubServer.start();
        StubServer.setConfig(true, true, true);
    }

    @AfterClass
    public static void defaultConfig() {
        StubServer.setConfig(false, false, false);
    }

    private static List<Boolean> flags(MyApplication app) {
        // The order fullVersion, showAds, showAdmod matches setConfig's three arguments and the
        // prefs() keys isFull, isShowAds, isShowAdmod.
        return Arrays.asList(app.fullVersion, app.showAds, app.showAdmod);
    }

    private static List<Boolean> prefs() {
        return Arrays.asList(Prefs.getBoolean("isFull"), Prefs.getBoolean("isShowAds"), Prefs.getBoolean("isShowAdmod"));
    }

    @Test
    public void flagsReachAppAndPrefsAndSurviveFailedRead() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Polled because the result is posted to the main looper, which runs only when idled.
        MainLooper.idleUntil(() -> app.showAds); // the config read, on its own thread, came back
        List<Boolean> on = Arrays.asList(true, true, true);
        assertEquals(on, flags(app));
        assertEquals(on, prefs());

        // The next start begins with the stored flags, and a failed config read leaves them.
        System.setProperty("tmdb.host", "http://127.0.0.1:9/");
        try {
            // The fields are cleared first, so the next assertion shows that onCreate restored
            // them from Prefs rather than that they were left over.
            app.fullVersion = app.showAds = app.showAdmod = false;
            app.onCreate();
            assertEquals(on, flags(app));
            // A read through the same listener, noted when it has failed.
            boolean[] failed = {false};
            t3.f_2.a("https://config-db.example/").b().b("config_app").a(new ConfigListener(app) {
                @Override
                public void a(t3.b_2 error) {
                    // super.a keeps the listener's own failure handling, and the flag is set only
                    // after it has run, so the assertions below see its effect.
                    super.a(error);
                    failed[0] = true;
                }
            });
            MainLooper.idleUntil(() -> failed[0]);
            assertEquals(on, flags(app));
            assertEquals(on, prefs());
        } finally {
            // StubServer.start() runs again whether the block passed or threw.
            StubServer.start();
        }
    }
}
