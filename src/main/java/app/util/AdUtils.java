/*
 * Collects unrelated static helpers: coroutine job checks, ad logging and error reporting, reading
 * a clock value from a transport stream packet, ASCII case conversion, mime type prefix tests,
 * matching the content-length header name, and a compact hash table built on arrays.
 * createPowerOfTwoArray, readArrayElement and writeArrayElement work as a set: the array's element
 * type depends on its size, and byte and short slots are read back unsigned. findEntryInTable
 * walks and relinks bucket chains through those two accessors. The other methods keep no shared
 * state and can be called in any order.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import services.AdServices;

import app.component.AdRegistry;
import app.component.ByteSource;
import app.component.DeviceIds;
import app.component.Equality;
import app.component.NullChecks;
import app.component.PacketBuffer;
import app.component.SampleSink;

import appinfo.PackageNameResolver;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import util.AdLog;

import platform.PlatformSupport;

public class AdUtils {
    /**
     * Cancels the Job held in the context, if there is one; a context without a Job is left alone,
     * so the call then does nothing.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // Throws the job's own cancellation exception only when a Job is present and no longer
        // active; a context with no Job always passes.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Function to log a AdLoad error
     *
     * @param error - Error code
     */
    public static void logAdLoadError(int error, Throwable throwable, String message) {
        AdLog.info((new StringBuilder(31)).append("Ad failed to load : ").append(error).toString());
        AdLog.error(message, throwable);
        // Error code 3 is only logged, not reported
        if (error == 3) {
            return;
        }

        // Every other error code, including unknown ones, goes to the shared error reporter with
        // the same throwable and message that were just logged.
        AdServices.instance.errorReporter.report(throwable, message);
    }

    /**
     * Reads a PCR timestamp from a transport stream.
     *
     * @param timestampData The PCR timestamp data.
     * @param startOfPacket The position the packet header is read from.
     * @param pcrPid        The PID of the packets that contain PTS timestamps.
     * @return The read timestamp, or -9223372036854775807 if there is none.
     */
    public static long readPcrTimestamp(PacketBuffer timestampData, int startOfPacket, int pcrPid) {
        // Seeks to the packet start first, so earlier reads on the buffer do not affect the
        // result; every later read advances from here.
        timestampData.setPosition(startOfPacket);
        // Needs the 4-byte header plus at least one more byte for the adaptation field length;
        // shorter input yields the no-timestamp sentinel.
        if (timestampData.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int tsPacketHeader = timestampData.readInt();
        if ((tsPacketHeader & 0x800000) != 0) { // transport_error_indicator
            return -9223372036854775807L;
        }
        // The 13-bit packet id sits in bits 8 to 20 of the header; for example header 0x47010030
        // gives (0x47010030 >> 8) & 0x1FFF = 0x0100, and its low byte 0x30 has the 0x20 adaptation
        // bit set.
        int pid = (tsPacketHeader >> 8) & 0x1FFF;
        if (pid != pcrPid) {
            return -9223372036854775807L;
        }
        // Short-circuit order matters because each readUnsignedByte advances the position: first
        // past the adaptation field length, which must be at least 7 to hold the flags byte and
        // the 6 clock bytes, then past the flags byte, so the clock bytes start right after them.
        if ((tsPacketHeader & 0x20) != 0 // adaptation_field
                && timestampData.readUnsignedByte() >= 7 && timestampData.bytesLeft() >= 7
                && (timestampData.readUnsignedByte() & 0x10) == 0x10) { // PCR_flag
            byte[] pcrBytes = new byte[6];
            // Copies 6 bytes straight from the backing array at the current position and then
            // advances by hand; the bytesLeft check before the flags read leaves at least 6 bytes
            // here.
            System.arraycopy(timestampData.data, timestampData.position, pcrBytes, 0, pcrBytes.length);
            timestampData.position += pcrBytes.length;
            // Builds the 33-bit clock base: bytes 0 to 3 fill bits 32 down to 1 and the top bit of
            // byte 4 becomes bit 0; the rest of byte 4 and byte 5 are not used, and masking with
            // 0xffL keeps negative bytes from sign-extending.
            return (pcrBytes[0] & 0xffL) << 25
                    | (pcrBytes[1] & 0xffL) << 17
                    | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1
                    | (pcrBytes[4] & 0xffL) >> 7;
        }
        // Reached when there is no adaptation field, it is shorter than 7, or the clock flag is
        // clear.
        return -9223372036854775807L;
    }

    /**
     * Searches the two parallel arrays only up to the shorter length and returns the value paired
     * with the first key equal to key; a null key matches a null entry, and no match gives null.
     */
    public static String findMatchingValue(String key, String[] keys, String[] values) {
        for (int i = 0, max = Math.min(keys.length, values.length); i < max; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Function to log a hint to tester
     *
     * @param isTestDevice - whether the request is sent from a test device
     */
    public static void logTestDeviceHint(Context context, boolean isTestDevice) {
        String message;
        if (isTestDevice) {
            message = "This request is sent from a test device.";
        } else {
            DeviceIds deviceIds = AdRegistry.INSTANCE.deviceIds;
            String deviceId = DeviceIds.of(context);
            // Non-test devices get the exact setTestDeviceIds call with this device's id, so the
            // hint can be pasted as it is; the builder capacity is only a size estimate.
            message = (new StringBuilder(String.valueOf(deviceId).length() + 102))
                    .append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"").append(deviceId)
                    .append("\")) to get test ads on this device.").toString();
        }
        AdLog.info(message);
    }

    /**
     * Function to get the google_app_id string resource
     *
     * @param context        - Application context to read resources resource file
     * @param googleAdAppKey - not read
     * @param packageName    - Package to look the resource up in; resolved from the context when empty
     * @return - the resource value, or null if it is missing
     */
    public static String getGoogleAppId(Context context, String googleAdAppKey, String packageName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // A null or empty packageName falls back to the package resolved from the context;
        // getIdentifier returns 0 when that package has no string resource of this name.
        int stringResId = resources.getIdentifier("google_app_id", "string",
                TextUtils.isEmpty(packageName) ? PackageNameResolver.resolve(context) : packageName);

        if (stringResId != 0) {
            // A found id can still fail to load, so NotFoundException is turned into the same null
            // result as a missing id.
            try {
                return resources.getString(stringResId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        NullChecks.checkNotNullParameter(throwable, "<this>");
        NullChecks.checkNotNullParameter(exception, "exception");
        // The standard Throwable.addSuppressed rejects suppressing a throwable into itself, so the
        // same object is skipped here.
        if (throwable != exception) {
            PlatformSupport.INSTANCE.addSuppressed(throwable, exception);
        }
    }

    public static int readData(SampleSink self, ByteSource dataReader, int readLength, boolean allowEndOfInput) {
        // Forwards to writeSampleData with 0 as the last argument and returns its result
        // unchanged.
        return self.writeSampleData(dataReader, readLength, allowEndOfInput, 0);
    }

    public static Object createPowerOfTwoArray(int size) {
        // Accepts only powers of two from 2 to 2^30; highestOneBit(size) == size holds exactly
        // when one bit is set, so 6 fails because highestOneBit(6) is 4.
        if (!(size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size)) {
            throw new IllegalArgumentException(Messages.withNumber(52, "must be power of 2 between 2^1 and 2^30: ", size));
        } else {
            // Picks the element type by size: up to 256 gives byte[], up to 65536 gives short[],
            // anything larger gives int[]; for example 512 yields a short[512].
            return (
                    (size <= 256)
                            ? new byte[size]
                            : ((size <= 65536)
                            ? new short[size]
                            : new int[size])
            );
        }
    }

    /**
     * Returns {@code string}, with all ASCII letters converted to lowercase.
     */
    public static String toAsciiLowerCase(String input) {
        int length = input.length();

        // Scans without copying until the first uppercase ASCII letter; a string with none comes
        // back as the same instance.
        for (int index = 0; index < length; ++index) {
            char current = input.charAt(index);
            if (current >= 65 && current <= 90) {
                char[] chars = input.toCharArray();

                // From the first hit on, a copy is edited in place, starting at that index since
                // earlier characters are already known to be unchanged; XOR with 32 maps A-Z (65
                // to 90) to a-z, e.g. 'Q' 81 becomes 'q' 113, and non-ASCII letters stay as they
                // are.
                while (index < length) {
                    char c = chars[index];
                    if (c >= 65 && c <= 90) {
                        chars[index] = (char) (c ^ 32);
                    }
                    ++index;
                }

                return new String(chars);
            }
        }

        return input;
    }

    public static boolean isAudioMimeType(String mimeType) {
        // A null mime type gives a null prefix and so false; a type without '/' throws from
        // getMimeTypePrefix.
        return "audio".equals(getMimeTypePrefix(mimeType));
    }

    /**
     * Byte and short slots are masked to their unsigned range, so a stored 200 reads back as 200
     * rather than -56; any array that is not a byte[] or short[] is cast to int[].
     */
    public static int readArrayElement(Object array, int index) {
        return (
                (array instanceof byte[])
                        ? (((byte[]) array)[index] & 0xFF)
                        : (
                        (array instanceof short[])
                                ? (((int) (short) ((short[]) array)[index]) & 0xFFFF)
                                : ((int[]) array)[index]
                )
        );
    }

    public static String toAsciiUpperCase(String input) {
        int length = input.length();

        // Mirrors toAsciiLowerCase for a-z (97 to 122): the copy is made only at the first
        // lowercase letter, and XOR 32 maps, e.g., 'a' 97 to 'A' 65.
        for (int index = 0; index < length; ++index) {
            char current = input.charAt(index);
            if (current >= 97 && current <= 122) {
                char[] chars = input.toCharArray();

                while (index < length) {
                    char c = chars[index];
                    if (c >= 97 && c <= 122) {
                        chars[index] = (char) (c ^ 32);
                    }
                    ++index;
                }

                return new String(chars);
            }
        }

        return input;
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeTypePrefix(mimeType));
    }

    public static String getMimeTypePrefix(String mimeType) {
        if (mimeType == null) {
            return null;
        } else {
            // 47 is '/', so "video/mp4" gives prefix "video"; a string without a slash, the empty
            // string included, throws instead of returning null.
            int slashIndex = mimeType.indexOf(47);
            if (slashIndex == -1) {
                throw new IllegalArgumentException(mimeType.length() != 0 ? "Invalid mime type: ".concat(mimeType) : new String("Invalid mime type: "));
            } else {
                String prefix = mimeType.substring(0, slashIndex);
                return prefix;
            }
        }
    }

    /**
     * Narrows value to the array's element type, keeping only the low 8 or 16 bits for byte and
     * short arrays; readArrayElement returns those bits unsigned.
     */
    public static void writeArrayElement(Object array, int index, int value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[index] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) value;
        } else {
            ((int[]) array)[index] = value;
        }

    }

    /**
     * Returns index of {@code key} in the hash table, {@code -1} if {@code key} is absent.
     * <p>
     * If {@code values} is not {@code null}, only an entry that also maps {@code key} to
     * {@code value} counts. The found entry is unlinked from its bucket chain.
     */
    public static int findEntryInTable(
            Object key,
            Object value,
            int mask,
            Object table,
            final int[] predecessor,
            final Object[] keys,
            final Object[] values) {

        int hash = com.google.android.gms.internal.ads.e_2.e(key);

        // Table slots hold an entry index plus one, so 0 marks an empty bucket and the search ends
        // at once.
        int next = readArrayElement(table, hash & mask);
        if (next == 0) {
            return -1;
        }
        // Hash bits above the mask are stored beside each link, so an entry whose stored bits
        // differ is skipped without calling Equality.equal; e.g. mask 7 and hash 0x2B give bucket
        // 3 and prefix 0x28.
        int hashPrefix = hash & ~mask;
        int lastEntry = -1;
        while (true) {
            int entry = next - 1;
            // Each predecessor slot packs that entry's high hash bits with the next entry's index
            // plus one in the bits under mask.
            int i = predecessor[entry];
            if ((i & ~mask) == hashPrefix
                    && Equality.equal(key, keys[entry])
                    && (values == null || Equality.equal(value, values[entry]))) {
                // On a match the entry is unlinked: its link goes into the bucket head when it is
                // first in the chain, otherwise into the previous entry's low bits while that
                // entry keeps its own hash bits.
                int successor = i & mask;
                if (lastEntry == -1) {
                    writeArrayElement(table, hash & mask, successor);
                } else {
                    predecessor[lastEntry] = successor & mask | predecessor[lastEntry] & ~mask;
                }
                return entry;
            }
            // A zero link ends the chain without a match.
            next = i & mask;
            if (next == 0) {
                return -1;
            }
            // Kept so that a later match can relink the chain around it.
            lastEntry = entry;
        }
    }

    public static boolean isContentLength(CharSequence stringKey, CharSequence allPurposeKey) {
        // Identity comparison is only a fast path for the same literal; equal text in another
        // object falls through to the character loop.
        if ("content-length" == allPurposeKey) {
            return true;
        }
        if ("content-length".length() != allPurposeKey.length()) {
            return false;
        }
        // 14 is the length of "content-length", already known to equal the argument's length.
        for (int i = 0; i < 14; i++) {
            char c1 = "content-length".charAt(i);
            char c2 = allPurposeKey.charAt(i);
            if (c1 != c2) {
                // Differing characters must be the same letter in another case
                char letter = (char) ((c1 | 0x20) - 'a');
                // Letters match across case: 'C' 67 and 'c' 99 both OR to 99, giving letter 2 for
                // each; for '-', 45 minus 'a' wraps to char 65484, which is at least 26, so a
                // mismatch on a non-letter returns false.
                if (letter >= 26 || letter != (char) ((c2 | 0x20) - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }
}
