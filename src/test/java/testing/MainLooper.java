/*
 * Test helper that polls a condition, idling the main looper between checks, until results posted
 * from background threads have been handled.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Volley's dispatcher threads (and the config read) do the HTTP in the background and post the
 * result to the main looper, which Robolectric runs only when a test idles it.
 */
public final class MainLooper {
    private MainLooper() {
    }

    /** Idles the main looper until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time because the work runs on real threads. Each pass idles
        // the looper and then sleeps 10 ms to give those threads time to post.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
