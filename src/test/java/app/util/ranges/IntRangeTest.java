/*
 * Checks that IntRange iterates from first to last inclusive, that a range with first above last
 * is empty and equal to EMPTY, and that an exhausted iterator throws NoSuchElementException.
 */
package app.util.ranges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import kotlin.collections.IntIterator;

import static org.junit.Assert.*;

public class IntRangeTest {

    @Test
    public void iteratesFromFirstToLastInclusiveThenStops() {
        List<Integer> seen = new ArrayList<>();
        for (int i : new IntRange(-1, 2)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(-1, 0, 1, 2), seen);
        IntIterator it = new IntRange(7, 7).iterator();
        assertEquals(7, it.nextInt());
        assertFalse(it.hasNext());
        // After the single value 7, nextInt must throw rather than run past last.
        assertThrows(NoSuchElementException.class, it::nextInt);
    }

    @Test
    public void rangeWithFirstAboveLastIsEmpty() {
        IntRange empty = new IntRange(5, 2);
        assertTrue(empty.isEmpty());
        assertFalse(new IntRange(7, 7).isEmpty());
        assertFalse(empty.iterator().hasNext());
        assertThrows(NoSuchElementException.class, empty.iterator()::nextInt);
        // Every empty range must equal EMPTY and share its hash, while 0..0 holds one value and so
        // differs.
        assertEquals(IntRange.EMPTY, empty);
        assertEquals(IntRange.EMPTY.hashCode(), empty.hashCode());
        assertNotEquals(IntRange.EMPTY, new IntRange(0, 0));
    }
}
