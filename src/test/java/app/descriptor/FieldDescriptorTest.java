/*
 * Checks that FieldDescriptor equality and hashing go by the name and the contents of the property
 * map.
 */
package app.descriptor;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.*;

public class FieldDescriptorTest {

    @Test
    public void equalByNameAndProperties() {
        Map<Class<?>, Object> props = new HashMap<>();
        props.put(String.class, "tag");
        FieldDescriptor a = new FieldDescriptor("id", props);
        // A copied map with the same entries still gives equal descriptors.
        FieldDescriptor b = new FieldDescriptor("id", new HashMap<>(props));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new FieldDescriptor("name", props));
        // A descriptor made from the name alone differs from one that carries a property.
        assertNotEquals(a, FieldDescriptor.ofName("id"));
    }
}
