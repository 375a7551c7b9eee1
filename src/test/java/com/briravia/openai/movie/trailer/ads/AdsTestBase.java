/*
 * Base for the ad tests. Before each class it repoints the tmdb.host system property so the config
 * read fails, and after the class it restores the property. It resets both SDK classes' static
 * failLoads flags after every test. Its helpers set the app's showAds and showAdmod flags and
 * drain the main looper. Subclasses reach the Robolectric application through app and build ready
 * screens with screen().
 */
package com.briravia.openai.movie.trailer.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the ad tests: the config read fails, so the ad flags stay the ones a test sets. */
public abstract class AdsTestBase {
    /**
     * Holds the property's value before the class ran, or null if it was unset; online() then
     * clears the property rather than setting it.
     */
    private static String host;
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void offline() {
        host = System.getProperty("tmdb.host");
        System.setProperty("tmdb.host", "http://127.0.0.1:9/");
    }

    @AfterClass
    public static void online() {
        if (host == null) System.clearProperty("tmdb.host");
        else System.setProperty("tmdb.host", host);
    }

    @After
    public void loadsSucceed() {
        MobileAds.failLoads = false;
        AppLovinSdk.failLoads = false;
    }

    /** Sets the flags and lets both ad SDKs finish initialising. */
    void ads(boolean showAds, boolean showAdmod) {
        app.showAds = showAds;
        app.showAdmod = showAdmod;
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen with a hidden banner container and a native ad frame, its ads loaded. */
    BaseActivity screen() {
        ads(true, true);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // view_native_ad supplies the native ad frame. The banner container is added next to it
        // with id container_ads and starts hidden, so a test can see the banner code make it
        // visible.
        screen.setContentView(R.layout.view_native_ad);
        RelativeLayout container = new RelativeLayout(screen);
        container.setId(R.id.container_ads);
        container.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        screen.addContentView(container, new ViewGroup.LayoutParams(-1, -2));
        idle();
        return screen;
    }
}
