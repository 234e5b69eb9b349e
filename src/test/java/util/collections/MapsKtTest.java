/*
 * Tests MapsKt.toMap, which builds a map from pairs: no pairs give Kotlin's shared empty map, and
 * several pairs keep the order of each key's first appearance, with the last value winning.
 */
package util.collections;

import java.util.*;

import org.junit.Test;

import app.common.Pair;

import static org.junit.Assert.*;

public class MapsKtTest {

    @Test
    public void noneOrOnePair() {
        // assertSame checks identity, so a new empty map would fail even if it were equal.
        assertSame(kotlin.collections.MapsKt.emptyMap(), MapsKt.toMap(new ArrayList<Pair<String, Integer>>()));
        assertEquals(Collections.singletonMap("a", 1), MapsKt.toMap(Collections.singletonList(new Pair<>("a", 1))));
    }

    @Test
    public void aSetOrAPlainIterableIsReadThroughItsIterator() {
        assertEquals(Collections.singletonMap("a", 1), MapsKt.toMap(Collections.singleton(new Pair<>("a", 1))));
        List<Pair<String, Integer>> pairs = Arrays.asList(new Pair<>("b", 1), new Pair<>("a", 2));
        // This lambda is a plain Iterable rather than a Collection, so toMap can read it only
        // through iterator().
        Iterable<Pair<String, Integer>> plain = pairs::iterator;
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(MapsKt.toMap(plain).keySet()));
    }

    @Test
    public void severalPairsKeepOrderAndTheLastValueOfARepeatedKey() {
        List<Pair<String, Integer>> pairs = Arrays.asList(new Pair<>("b", 1), new Pair<>("a", 2), new Pair<>("b", 3));
        Map<String, Integer> map = MapsKt.toMap(pairs);
        // With b→1, a→2, b→3, the second b replaces the value but keeps b's first place, giving
        // keys [b, a] and values [3, 2].
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(map.values()));
    }
}
