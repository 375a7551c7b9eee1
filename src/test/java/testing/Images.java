/*
 * Test helper that reads the request Glide stored in an image view's tag and checks the text of
 * its model for the expected URL.
 */
package testing;

import static org.junit.Assert.assertTrue;

import android.view.View;

/** What Glide was asked to load into an image view. */
public final class Images {
    private Images() {
    }

    /** Glide keeps a view's request as a tag; its text names the model, the URL asked for. */
    public static void assertLoads(String url, View image) {
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The trailing comma stops a URL from matching a longer one that starts with it.
        assertTrue(String.valueOf(request), String.valueOf(request).contains("[model=" + url + ","));
    }
}
