/*
 * Writes single values, either a nullable string or a boolean; each call returns a ScalarWriter
 * for chaining.
 */
package app.encoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ScalarWriter {
    @NonNull
    ScalarWriter writeString(@Nullable String value) throws IOException;

    @NonNull
    ScalarWriter writeBoolean(boolean value) throws IOException;
}
