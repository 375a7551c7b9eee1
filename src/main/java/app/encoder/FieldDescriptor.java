/*
 * Identifies one field to an encoder by a name plus a map of extra properties keyed by class.
 * withName covers the usual case with an empty map. Equality and hashing use both parts, so two
 * descriptors match only if they have the same name and equal maps.
 */
package app.encoder;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map properties, FieldDescriptorBuilder builder) {
        this.name = name;
        // The map is stored as passed, without a copy.
        this.properties = properties;
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor withName(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) other;
        // Name must be non-null; both equals and hashCode dereference it.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public int hashCode() {
        // Example: name "a" (hash 97) with an empty map (hash 0) gives 0 + 97 * 31 = 3007.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
        builder.append(this.name);
        builder.append(", properties=");
        // Only the property values are printed, not their class keys.
        builder.append(this.properties.values());
        builder.append("}");
        return builder.toString();
    }
}
