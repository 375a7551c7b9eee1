/*
 * Sets a Glide loader's default options and starts an image URL in one call; PeopleRowAdapter's
 * bind uses it.
 */
package adapters;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Applies the options to the loader and returns a builder holding the base URL, to which the
 * caller appends the image path.
 */
public final class ImageUrlHelper {
    public static StringBuilder prepare(RequestManager loader, RequestOptions options, String baseUrl) {
        // The options become the defaults of this RequestManager, not of one request.
        loader.applyDefaultRequestOptions(options);
        return new StringBuilder(baseUrl);
    }
}
