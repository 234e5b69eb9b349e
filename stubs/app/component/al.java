package app.component;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the mobile ads SDK's flag store: d is the process's store, c its values.
public final class al {
    /** Flag values by flag; a flag without a value reads as its default. */
    public static final class Values {
        private final Map<lo<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(lo<T> flag) {
            return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
        }

        synchronized <T> void setIfAbsent(lo<T> flag, T value) {
            values.putIfAbsent(flag, value);
        }
    }

    public static final al d = new al();

    public final Values c = new Values();
}
