/*
 * Checks the Kotlin toArray helpers against collections whose size() disagrees with their
 * iterator, so results must follow what iteration yields. toArray builds a fresh Object array,
 * while toArrayInto fills the given array when it fits and otherwise allocates one of the same
 * component type.
 */
package app.util.collect;

import java.util.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class CollectionToArraysTest {

    /** A collection whose size() differs from what its iterator yields, as under concurrent change. */
    private static Collection<String> sized(int size, String... items) {
        return new AbstractCollection<String>() {
            public Iterator<String> iterator() {
                return Arrays.asList(items).iterator();
            }

            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayGrowsAndTrimsToWhatTheIteratorYields() {
        // The size says 3 but nothing is iterated, so the shared EMPTY array is expected rather
        // than a new one.
        assertSame(CollectionToArraysKt.getEMPTY(), CollectionToArraysKt.toArray(sized(3)));
        // Size 2 with five items makes the array grow past the reported size; size 5 with two
        // items must be trimmed to 2.
        assertArrayEquals(new Object[]{"a", "b", "c", "d", "e"}, CollectionToArraysKt.toArray(sized(2, "a", "b", "c", "d", "e")));
        assertArrayEquals(new Object[]{"a", "b"}, CollectionToArraysKt.toArray(sized(5, "a", "b")));
    }

    @Test
    public void toArrayIntoUsesTheGivenArrayAndMarksTheEndWithNull() {
        String[] given = {"x", "x", "x"};
        assertSame(given, CollectionToArraysKt.toArrayInto(Arrays.asList("a"), given));
        // Like Collection.toArray(T[]), the slot after the last element becomes null, and later
        // slots keep their old "x".
        assertArrayEquals(new String[]{"a", null, "x"}, given);
        String[] empty = {"x", "x"};
        assertSame(empty, CollectionToArraysKt.toArrayInto(sized(1), empty));
        assertArrayEquals(new String[]{null, "x"}, empty);
    }

    @Test
    public void toArrayIntoAllocatesOfTheSameTypeWhenTooSmall() {
        Object[] grown = CollectionToArraysKt.toArrayInto(sized(1, "a", "b", "c"), new String[1]);
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
        // Four reported but two yielded: the new array is trimmed to 2 and is still a String[],
        // not an Object[].
        Object[] trimmed = CollectionToArraysKt.toArrayInto(sized(4, "a", "b"), new String[1]);
        assertArrayEquals(new String[]{"a", "b"}, trimmed);
        assertEquals(String[].class, trimmed.getClass());
    }
}
