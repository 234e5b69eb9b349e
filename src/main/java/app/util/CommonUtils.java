/*
 * Gathers static helpers for navigation lookup, bounded numeric system properties, coroutine
 * dispatchers built from executors, hash table sizing and supplier wrapping.
 * getLongPropertyInRange is the core of the property helpers: it reads through getSystemProperty,
 * parses the text as a decimal long, checks it against inclusive bounds and uses the default only
 * when the property is absent. The variants that take a mask choose which bounds to replace and
 * then delegate to it.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.component.NullChecks;

import coroutine.DispatcherBackedExecutor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import supply.SerializableSupplierWrapper;
import supply.SupplierWrapper;
import supply.ValueSupplier;

import sysprops.PropertyState;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.concurrent.Executor;

public class CommonUtils {
    /**
     * Returns the {@link NavController} associated with this {@link Fragment}.
     *
     * @throws IllegalArgumentException if the fragment is null.
     */
    public static final NavController findNavController(Fragment fragment) {
        // Null is rejected with an IllegalArgumentException rather than passed on to
        // NavHostFragment.
        if (fragment == null) {
            IllegalArgumentException exception = new IllegalArgumentException(NullChecks.parameterIsNullMessage("$this$findNavController"));
            NullChecks.sanitizeStackTrace(exception, NullChecks.class.getName());
            throw exception;
        }
        return NavHostFragment.findNavController(fragment);
    }

    public static final long getLongPropertyInRange(String key, long defaultValue, long minValue, long maxValue) {
        String propertyString = getSystemProperty(key);
        // A missing property, or one hidden by a SecurityException, skips parsing and returns
        // defaultValue without checking it against the bounds.
        if (propertyString != null) {
            CharsKt.checkRadix(10);
            // Parses the value as a decimal long, giving null when it is not a valid number
            int length = propertyString.length();
            boolean negative = false;
            // Digits start at index 1 when a sign is present; index is reset to 0 below for an
            // unsigned value.
            int index = 1;
            Long parsed;
            parse:
            {
                invalid:
                {
                    if (length != 0) {
                        char first = propertyString.charAt(0);
                        // Digits are accumulated as a negative number so Long.MIN_VALUE, which has
                        // no positive counterpart, still parses; limit stays -Long.MAX_VALUE for
                        // positive input and becomes Long.MIN_VALUE for negative input.
                        long limit = -9223372036854775807L;
                        if (first < '0') {
                            // A lone sign is invalid, as is any other leading character below '0'
                            // that is not a sign.
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else if (first != '+') {
                                break invalid;
                            }
                        } else {
                            index = 0;
                        }
                        long result = 0L;
                        // The starting cutoff is coarse; once result passes it, it is replaced
                        // once by limit / 10, and result must stay above that or the next multiply
                        // could overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // Example "-12": result goes 0, -1, -12 and is kept as it is; "42"
                                // reaches -42 and is negated to 42.
                                parsed = negative ? result : -result;
                                break parse;
                            }
                            // Any non-digit, including a space or a second sign, makes the whole
                            // value invalid.
                            int digit = Character.digit((int) propertyString.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            // Rejects a digit that would push result below limit, e.g. input one
                            // past Long.MAX_VALUE.
                            if (multiplied < limit + digit) {
                                break;
                            }
                            result = multiplied - digit;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            // Unparsable text is an error, not a reason to fall back to the default.
            if (parsed == null) {
                String message = "System property '" + key + "' has unrecognized value '" + propertyString + '\'';
                throw new IllegalStateException(message.toString());
            }

            long value = parsed;
            // Both bounds are inclusive; a value outside them throws with the key, range and value
            // in the message.
            if (!(minValue <= value && value <= maxValue)) {
                StringBuilder builder = new StringBuilder();
                builder.append("System property '");
                builder.append(key);
                builder.append("' should be in range ");
                builder.append(minValue);
                StringsKt.append(builder, "..", maxValue, ", but is '");
                builder.append(value);
                builder.append('\'');
                String message = builder.toString();
                throw new IllegalStateException(message.toString());
            }

            defaultValue = value;
        }

        return defaultValue;
    }

    /**
     * Returns null both for an unset key and when reading it throws SecurityException.
     */
    public static final String getSystemProperty(String key) {
        int stateMarker = PropertyState.marker;

        try {
            return System.getProperty(key);
        } catch (SecurityException ignored) {
            return null;
        }
    }

    public static int getIntPropertyInRange(String key, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        // Bit 4 of mask replaces minValue with 1 and bit 8 replaces maxValue with
        // Integer.MAX_VALUE, e.g. mask 12 allows 1 to 2147483647 whatever bounds are passed; the
        // cast back to int loses nothing because the bounds and default are ints.
        return (int) (getLongPropertyInRange(key, (long) defaultValue, (mask & 4) != 0 ? 1 : minValue, (long) ((mask & 8) != 0 ? Integer.MAX_VALUE : maxValue)));
    }

    public static long getLongPropertyInRangeWithDefaults(String key, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        // Same mask bits as getIntPropertyInRange, with Long.MAX_VALUE as the upper bound for bit
        // 8.
        return getLongPropertyInRange(key, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    public static <T> void requireNonNullField(T value, Class<T> valueClazz) {
        if (value == null) {
            throw new IllegalStateException(valueClazz.getCanonicalName() + " must be set");
        }
    }

    public static final ExecutorCoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        // An executor that already carries a dispatcher gives that dispatcher back instead of a
        // new wrapper around it.
        DispatcherBackedExecutor backedExecutor = executor instanceof DispatcherBackedExecutor ? (DispatcherBackedExecutor) executor : null;
        return backedExecutor == null ? new ExecutorCoroutineDispatcherImpl(executor) : backedExecutor.dispatcher;
    }

    public static final int calculateHashTableSize(int capacity) {
        // Negative capacities are returned unchanged rather than rejected.
        if (capacity < 0) {
            return capacity;
        }
        // Small capacities get one extra slot; larger ones are divided by 0.75 plus one so the
        // table stays under three quarters full, e.g. 12 gives 12 / 0.75 + 1 = 17; from 2^30 on
        // the size is capped at Integer.MAX_VALUE.
        return (capacity < 3) ? (capacity + 1) : (
                (capacity < 0x40000000)
                        ? (int) (capacity / 0.75f + 1.0f)
                        : Integer.MAX_VALUE
        );
    }

    /**
     * Wraps the supplier unless it already is one of the wrappers; serializable suppliers
     * get the serializable wrapper.
     */
    public static ValueSupplier ensureSerializable(ValueSupplier obj) {
        // Suppliers that are already wrapped come back as they are, so repeated calls never nest
        // wrappers.
        if (!(obj instanceof SupplierWrapper) && !(obj instanceof SerializableSupplierWrapper)) {
            return obj instanceof Serializable ? new SerializableSupplierWrapper(obj) : new SupplierWrapper(obj);
        }
        return obj;
    }
}
