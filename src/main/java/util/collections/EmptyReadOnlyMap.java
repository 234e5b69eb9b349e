package util.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty map that MapsKt.toMap returns for no pairs. It holds nothing and refuses puts;
 * it equals any empty map.
 */
public final class EmptyReadOnlyMap<K, V> extends AbstractMap<K, V> implements Serializable {
    public static final EmptyReadOnlyMap INSTANCE = new EmptyReadOnlyMap();

    private EmptyReadOnlyMap() {
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
