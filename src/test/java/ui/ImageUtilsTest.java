/*
 * Tests three ImageUtils helpers: tinting an ImageView, retrying a call that a SecurityException
 * rejected, and the two null-safe equality checks, run through one shared case list.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void setTintColorTintsEveryState() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        ImageUtils.setTintColor(view, 0xFF336699);

        assertEquals(0xFF336699, ImageViewCompat.getImageTintList(view).getDefaultColor());
    }

    @Test
    public void deniedCallIsRetriedWithoutCallingIdentity() {
        AtomicInteger calls = new AtomicInteger();

        // The lambda throws only on its first call. A result of granted after two calls shows the
        // helper caught the exception and called once more; a call that succeeds at once returns
        // its value directly.
        Object result = ImageUtils.callWithoutCallingIdentity(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new SecurityException("denied");
            }
            return "granted";
        });

        assertEquals("granted", result);
        assertEquals(2, calls.get());
        assertEquals("first", ImageUtils.callWithoutCallingIdentity(() -> "first"));
    }

    @Test
    public void equalsIsNullSafe() {
        // Both equality variants must give the same answer for every case.
        for (boolean alt : new boolean[]{false, true}) {
            assertTrue(equal(alt, null, null));
            // new String makes a distinct object, so both helpers must compare by equals, not by
            // identity.
            assertTrue(equal(alt, "a", new String("a")));
            assertFalse(equal(alt, null, "a"));
            assertFalse(equal(alt, "a", null));
            assertFalse(equal(alt, "a", "b"));
        }
    }

    private static boolean equal(boolean alt, Object a, Object b) {
        return alt ? ImageUtils.isEqualNullSafeAlt(a, b) : ImageUtils.isEqualNullSafe(a, b);
    }
}
