/*
 * Contract for writing a record field by field, with each value tagged by a FieldDescriptor. Every
 * method returns a RecordWriter so calls can be chained, and any of them may throw IOException.
 */
package app.encoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface RecordWriter {
    @NonNull
    RecordWriter addLong(@NonNull FieldDescriptor fieldDescriptor, long value) throws IOException;

    @NonNull
    RecordWriter addInt(@NonNull FieldDescriptor fieldDescriptor, int value) throws IOException;

    @NonNull
    RecordWriter addBoolean(@NonNull FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    @NonNull
    RecordWriter addObject(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object value) throws IOException;
}
