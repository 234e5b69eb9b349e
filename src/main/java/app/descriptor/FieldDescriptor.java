/*
 * Holds a field name together with a map of properties keyed by class, and gives it value
 * semantics. Two descriptors are equal only when both the name and the properties map are equal,
 * and the hash code combines the same two parts. ofName builds a descriptor whose properties map
 * is empty.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map from Collections, so a descriptor built this way cannot take new
     * properties through that map.
     */
    public static FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        // Calls equals on this.name, so a descriptor built with a null name throws
        // NullPointerException here.
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Folds the map hash into the name hash with multiplier 31, so descriptors that are equal
        // by equals also get the same hash.
        result = 31 * result + this.properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values()
                + "}";
    }
}
