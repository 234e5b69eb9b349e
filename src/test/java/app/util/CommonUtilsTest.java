/*
 * Checks the CommonUtils helpers through their results: reading a bounded long system property,
 * sizing a hash table for an entry count, wrapping suppliers so they are serializable exactly
 * once, and turning executors into coroutine dispatchers and back. The property checks share one
 * JVM-wide key, which read sets before each call and clear removes after every test.
 */
package app.util;

import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;

import coroutine.DispatcherBackedExecutor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import supply.*;

import static org.junit.Assert.*;

public class CommonUtilsTest {
    private static final String KEY = "app.util.test.property";

    @After
    public void clear() {
        // System properties are shared by the whole JVM, so a value left under this key would
        // change later tests that read it.
        System.clearProperty(KEY);
    }

    private static long read(String value, long min, long max) {
        System.setProperty(KEY, value);
        // The default 7 only shows when the key is unset; read always sets it first, so only the
        // last check in the property test reaches the default.
        return CommonUtils.getLongPropertyInRange(KEY, 7, min, max);
    }

    private static String failure(String value, long min, long max) {
        try {
            // The prefix keeps an unexpected success apart from any exception message in the
            // assertion.
            return "read " + read(value, min, max);
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void propertyIsParsedChecksItsRangeOrFallsBackWhenMissing() {
        assertEquals(42, read("42", 1, 100));
        assertEquals(Long.MIN_VALUE, read("-9223372036854775808", Long.MIN_VALUE, 0));
        assertEquals("System property '" + KEY + "' should be in range 1..100, but is '200'", failure("200", 1, 100));
        // Each value fails to parse: "9223372036854775808" is one more than Long.MAX_VALUE, and
        // "-" and "*5" are not numbers. The full long range is passed so the range check cannot be
        // what fails.
        for (String bad : new String[]{"abc", "", "-", "*5", "9223372036854775808"}) {
            assertEquals("System property '" + KEY + "' has unrecognized value '" + bad + "'", failure(bad, Long.MIN_VALUE, Long.MAX_VALUE));
        }
        // The last failure call left a value set, and without clearing it the default would never
        // be read.
        System.clearProperty(KEY);
        assertEquals(7, CommonUtils.getLongPropertyInRange(KEY, 7, 1, 100));
    }

    @Test
    public void hashTableSizeLeavesRoomForLoadFactor() {
        assertEquals(-1, CommonUtils.calculateHashTableSize(-1));
        // For example 2 entries expect 3 slots and 12 expect 17, so the size stays above the
        // count; a negative count passes through, and 1 << 30 clamps to Integer.MAX_VALUE instead
        // of overflowing.
        assertEquals(3, CommonUtils.calculateHashTableSize(2));
        assertEquals(17, CommonUtils.calculateHashTableSize(12));
        assertEquals(Integer.MAX_VALUE, CommonUtils.calculateHashTableSize(1 << 30));
    }

    interface SerialSupplier extends ValueSupplier<String>, java.io.Serializable {
    }

    @Test
    public void ensureSerializableWrapsOnce() {
        ValueSupplier wrapped = CommonUtils.ensureSerializable(() -> "plain");
        assertTrue(wrapped instanceof SupplierWrapper);
        ValueSupplier wrappedSerial = CommonUtils.ensureSerializable((SerialSupplier) () -> "serial");
        assertTrue(wrappedSerial instanceof SerializableSupplierWrapper);
        // An already wrapped supplier must come back as the same object, not gain a second layer.
        assertSame(wrapped, CommonUtils.ensureSerializable(wrapped));
        assertSame(wrappedSerial, CommonUtils.ensureSerializable(wrappedSerial));
    }

    @Test
    public void asCoroutineDispatcherWrapsPlainExecutorsAndUnwrapsBackedOnes() {
        Executor plain = Runnable::run;
        ExecutorCoroutineDispatcher dispatcher = CommonUtils.asCoroutineDispatcher(plain);
        assertSame(plain, dispatcher.getExecutor());
        // A DispatcherBackedExecutor unwraps to the dispatcher it holds instead of being wrapped
        // again.
        assertSame(dispatcher, CommonUtils.asCoroutineDispatcher(new DispatcherBackedExecutor(dispatcher)));
    }
}
