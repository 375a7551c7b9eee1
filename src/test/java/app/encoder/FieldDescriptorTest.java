/*
 * Checks FieldDescriptor's value behaviour: equality and hash follow the name and the property
 * map, and toString shows the name and only the map's values.
 */
package app.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Map;

public class FieldDescriptorTest {

    @Test
    public void equalityAndHashTakeNameAndProperties() {
        FieldDescriptor tagged = new FieldDescriptor("id", Map.of(Integer.class, 7));

        assertEquals(new FieldDescriptor("id", Map.of(Integer.class, 7)), tagged);
        assertEquals(new FieldDescriptor("id", Map.of(Integer.class, 7)).hashCode(), tagged.hashCode());
        assertNotEquals(new FieldDescriptor("id", Map.of(Integer.class, 8)), tagged);
        assertNotEquals(new FieldDescriptor("key", Map.of(Integer.class, 7)), tagged);
        assertNotEquals("id", tagged);
        // The test expects withName to equal a descriptor made with an empty map and a fresh
        // FieldDescriptorBuilder.
        assertEquals(FieldDescriptor.withName("a"), new FieldDescriptor("a", Map.of(), new FieldDescriptorBuilder()));
        // Pins the exact hash value, so a change in how the hash is computed fails here even if
        // equality still holds.
        assertEquals(3007, FieldDescriptor.withName("a").hashCode());
    }

    @Test
    public void toStringShowsNameAndPropertyValues() {
        // The brackets hold the map values only; the Integer.class key is not printed.
        assertEquals("FieldDescriptor{name=id, properties=[7]}",
                new FieldDescriptor("id", Map.of(Integer.class, 7)).toString());
        assertEquals("FieldDescriptor{name=a, properties=[]}", FieldDescriptor.withName("a").toString());
    }
}
