/*
 * Tests the shared value types: how Version packs and orders its three parts, how Pair compares
 * and hashes with nulls, and how Result.Failure holds its exception.
 */
package app.common;

import org.junit.Test;

import static org.junit.Assert.*;

public class CommonTest {

    @Test
    public void versionPacksPartsAndOrdersByThem() {
        Version v = new Version(1, 6, 10);
        // The code packs the parts one byte each: 1 << 16 is 65536, plus 6 << 8 is 1536, plus 10
        // gives 67082.
        assertEquals(67082, v.code);
        assertEquals(v, new Version(1, 6, 10));
        assertNotEquals(v, new Version(1, 6, 11));
        // Ordering follows the packed code: 1.5.255 packs to 67071, one below 1.6.0 at 67072.
        assertTrue(new Version(1, 5, 255).compareTo(new Version(1, 6, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertEquals(0xFFFFFF, new Version(255, 255, 255).code);
    }

    @Test
    public void versionRejectsPartsOutsideEightBits() {
        int[][] bad = {{256, 0, 0}, {0, -1, 0}, {0, 0, 256}};
        for (int[] p : bad) {
            try {
                new Version(p[0], p[1], p[2]);
                fail();
            } catch (IllegalArgumentException e) {
                // The message lists the parts as passed, so -1 appears as "0.-1.0".
                assertEquals("Version components are out of range: " + p[0] + "." + p[1] + "." + p[2], e.getMessage());
            }
        }
    }

    @Test
    public void pairEqualityAndHashing() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>(null, 1), new Pair<>("a", 1));
        assertFalse(new Pair<>("a", 1).equals(null));
        // The hash is 31 times the first hash plus the second, and a null part counts as 0, as the
        // next line shows.
        assertEquals(31 * "a".hashCode() + 7, new Pair<>("a", 7).hashCode());
        assertEquals("x".hashCode(), new Pair<>(null, "x").hashCode());
    }

    @Test
    public void resultFailureHoldsItsException() {
        IllegalStateException boom = new IllegalStateException("boom");
        assertSame(boom, Result.exceptionOrNull(new Result.Failure(boom)));
        // A value that is not a Failure gives null, not an exception.
        assertNull(Result.exceptionOrNull("value"));
        assertEquals("Failure(java.lang.IllegalStateException: boom)", new Result.Failure(boom).toString());
    }
}
