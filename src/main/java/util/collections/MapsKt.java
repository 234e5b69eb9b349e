package util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.Pair;

public class MapsKt extends app.util.CommonUtils {

    /**
     * Size 0 returns the shared empty map and size 1 a singleton map. Larger inputs fill a
     * LinkedHashMap that keeps iteration order.
     */
    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        // An iterable that is not a collection has no size, so its pairs fill a new map.
        if (!(iterable instanceof Collection)) {
            return putAllPairs(iterable, new LinkedHashMap<K, V>());
        }
        final Collection e = (Collection) iterable;
        int x = e.size();
        switch (x) {
            case 0:
                return kotlin.collections.MapsKt.emptyMap();
            case 1:
                Pair p = (Pair) iterable.iterator().next();
                Map singletonMap = Collections.singletonMap(p.first, p.second);
                return singletonMap;
            default:
                return putAllPairs(iterable, new LinkedHashMap(app.util.CommonUtils.calculateHashTableSize(e.size())));
        }
    }

    /**
     * Puts into the given map and returns that same map. For a duplicate key the later pair
     * overwrites the earlier one.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M putAllPairs(Iterable<? extends Pair<? extends K, ? extends V>> iterable, M map) {      // Adds the pairs to the given map instead of creating a new one
        for(Pair<? extends K, ? extends V> entry : iterable) {

            map.put(entry.first, entry.second);
        }
        return map;
    }
}
