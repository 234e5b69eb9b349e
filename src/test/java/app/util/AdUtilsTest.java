/*
 * Checks the static helpers in AdUtils: reading a PCR timestamp from a transport packet, choosing
 * an array type by size, changing ASCII case, testing mime types and a header name, looking up
 * values, finding entries in a hashed table, reading the Google app id from resources, job
 * cancellation, and reporting ad load errors.
 */
package app.util;

import static app.util.AdUtils.*;
import static org.junit.Assert.*;

import android.content.*;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CancellationException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUtilsTest {
    /** PID 0x123 from offset 1: the hex bytes after a leading 01. */
    private static long pcr(String hex) {
        // Prefixing "1" keeps leading zero digits of the hex, giving a first byte of 01 that
        // offset 1 skips.
        return readPcrTimestamp(new app.component.PacketBuffer(new java.math.BigInteger("1" + hex, 16).toByteArray()), 1, 0x123);
    }

    @Test
    public void pcrTimestamps() {
        // The PCR base is 33 bits; the bytes FFFFFFFF and the top bit of 80 set all 33, giving
        // 2^33 - 1.
        assertEquals((1L << 33) - 1, pcr("4741232007" + "10FFFFFFFF8000"));
        // transport error, other PID, short adaptation field, no PCR flag, PCR cut off
        for (var none : new String[]{"478123200710000000018000", "470124200710000000018000",
                "470123200610000000018000", "470123200700000000018000", "4701232007100000000180"}) {
            // Long.MIN_VALUE + 1 is what the method returns when no timestamp is read.
            assertEquals(-9223372036854775807L, pcr(none));
        }
    }

    @Test
    public void powerOfTwoArraysTakeTheNarrowestType() {
        // Up to 256 fits byte entries and up to 65536 fits short entries; 131072 needs int.
        assertEquals(256, ((byte[]) createPowerOfTwoArray(256)).length);
        assertEquals(65536, ((short[]) createPowerOfTwoArray(65536)).length);
        assertEquals(131072, ((int[]) createPowerOfTwoArray(131072)).length);
        // Both 1 and 3 are rejected.
        for (int size : new int[]{1, 3}) assertThrows(IllegalArgumentException.class, () -> createPowerOfTwoArray(size));
    }

    @Test
    public void asciiCase() {
        String lower = "a-é", upper = "A-É";
        // A string with nothing to change comes back as the same instance, and é is left as it is.
        assertSame(lower, toAsciiLowerCase(lower));
        assertSame(upper, toAsciiUpperCase(upper));
        // @ and [ sit just outside A to Z, and ` and { just outside a to z, so they are not
        // changed.
        assertEquals("az@[É]", toAsciiLowerCase("aZ@[É]"));
        assertEquals("AZ`{é}", toAsciiUpperCase("aZ`{é}"));
    }

    @Test
    public void mimeTypesHeaderNameAndMatchingValue() {
        // The prefix is the text before the slash, empty for "/x".
        assertTrue(isAudioMimeType("audio/mp4") && isVideoMimeType("video/avc") && getMimeTypePrefix("/x").isEmpty());
        assertFalse(isAudioMimeType("video/avc") || isVideoMimeType(null));
        // A mime type with no slash is an error, not a false result.
        assertEquals("Invalid mime type: mp4", assertThrows(IllegalArgumentException.class, () -> isVideoMimeType("mp4")).getMessage());
        // The header name is matched case-insensitively from any CharSequence.
        assertTrue(isContentLength(null, new StringBuilder("Content-LENGTH")));
        // An underscore, a different last letter and an extra letter each fail.
        assertFalse(isContentLength(null, "content_length") || isContentLength(null, "content-lengtx") || isContentLength(null, "content-lengths"));
        String[] keys = {"a", null, "a", "b"}, values = {"1", "2", "3"};
        // The first matching key wins, so "a" gives "1", not "3".
        assertEquals("1", findMatchingValue("a", keys, values));
        // A null key matches the null entry at index 1.
        assertEquals("2", findMatchingValue(null, keys, values));
        // "b" sits at index 3, past the three values, so nothing is returned.
        assertNull(findMatchingValue("b", keys, values));
    }

    @Test
    public void findEntryInTable() {
        // "Aa" and "BB" have one hash code, so one chain: BB, then Aa.
        Object[] keys = {"Aa", "BB", "c"}, values = {1, 2, 3};
        // Eight buckets, each holding index + 1 of its chain's head, with 0 for empty.
        var table = new byte[8];
        var links = new int[3];
        for (int i = 0; i < 3; i++) {
            int hash = com.google.android.gms.internal.ads.e_2.e(keys[i]);
            // Each link keeps the hash bits above the mask together with the entry that headed the
            // bucket before, so a later key goes in front of an earlier one with the same hash.
            links[i] = hash & ~7 | readArrayElement(table, hash & 7);
            writeArrayElement(table, hash & 7, i + 1);
        }
        // With a null value the values array is left out, so the key alone has to match.
        java.util.function.BiFunction<Object, Object, Integer> find = (key, value) -> AdUtils.findEntryInTable(key, value, 7, table, links, keys, value == null ? null : values);
        // BB with 9 fails on the value. After an entry is found it is not found again, as the
        // repeated BB lookup shows, and c is found at 2.
        assertEquals(List.of(-1, 0, -1, 1, -1, 2), List.of(find.apply("BB", 9), find.apply("Aa", 1), find.apply("Aa", null),
                find.apply("BB", null), find.apply("BB", null), find.apply("c", 3)));
    }

    @Test
    public void googleAppId() {
        var app = RuntimeEnvironment.getApplication();
        var base = app.getResources();
        var resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            public int getIdentifier(String name, String type, String pkg) {
                // Only the string google_app_id in the app's own package resolves, to the platform
                // string whose text is "OK".
                return (name + type + pkg).equals("google_app_idstring" + app.getPackageName()) ? android.R.string.ok : 0;
            }
        };
        var context = new ContextWrapper(app) { public Resources getResources() { return resources; } };
        // With a null last argument the id is read from resources.
        assertEquals("OK", getGoogleAppId(context, "", null));
        // With "other" as the last argument the call gives null.
        assertNull(getGoogleAppId(context, "", "other"));
    }

    @Test
    public void jobsAndAdLoadErrors() {
        // The empty context has no job, so both calls do nothing.
        cancelJob(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null);
        ensureActive(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        var job = kotlinx.coroutines.JobKt.Job(null);
        ensureActive(job);
        cancelJob(job, new CancellationException("stop"));
        // Once the job is cancelled, ensureActive throws the same cancellation with its message.
        assertEquals("stop", assertThrows(CancellationException.class, () -> ensureActive(job)).getMessage());
        List<String> reports = services.AdServices.instance.errorReporter.reports;
        reports.clear();
        for (int code = 2; code < 5; code++) logAdLoadError(code, new Exception("e"), "load " + code);
        // Of codes 2, 3 and 4 only 2 and 4 are reported, each as the message, a colon and the
        // exception.
        assertEquals(List.of("load 2: java.lang.Exception: e", "load 4: java.lang.Exception: e"), reports);
    }
}
