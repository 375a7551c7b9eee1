/*
 * Checks that MyApplication.onMoveToForeground runs exactly once per return to the foreground, and
 * that the generated MyApplication_LifecycleAdapter is the one calling it. The test runs
 * RecordingApplication as the app; it logs the class of each caller from the stack before
 * delegating. The activity is started, sent to the background for a second, and resumed, with the
 * caller list checked after each start.
 */
package com.briravia.openai.movie.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.MyApplication_LifecycleAdapter;
import com.briravia.openai.movie.trailer.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each return to the foreground runs onMoveToForeground once, through the lifecycle adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForegroundTest.RecordingApplication.class)
public class ForegroundTest extends AdsTestBase {
    /** The app, noting who calls onMoveToForeground. */
    public static class RecordingApplication extends MyApplication {
        final List<String> callers = new ArrayList<>();

        @Override
        public void onMoveToForeground() {
            // Frame 0 is this override, so frame 1 is the direct caller. A call from any other
            // path would record a different class name.
            callers.add(new Throwable().getStackTrace()[1].getClassName());
            super.onMoveToForeground();
        }
    }

    @Test
    public void foregroundRunsOnMoveToForegroundOnce() {
        // This must run before the activity starts, so that the first start already counts as a
        // move to the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class);
        String adapter = MyApplication_LifecycleAdapter.class.getName();
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals(Arrays.asList(adapter), ((RecordingApplication) app).callers);

        screen.pause().stop();
        // ProcessLifecycleOwner delays its stop event, so the looper needs time before the app
        // counts as in the background again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // in the background
        screen.start().resume();
        // A duplicate call from any path would lengthen the list past two entries.
        assertEquals(Arrays.asList(adapter, adapter), ((RecordingApplication) app).callers);
    }
}
