package app.util;

import static org.junit.Assert.*;

import android.content.*;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUtilsTest {
    /** A packet of PID 0x123 read from offset 1 of the hex bytes. */
    private static long pcr(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return AdUtils.readPcrTimestamp(new app.component.PacketBuffer(data), 1, 0x123);
    }

    @Test
    public void readPcrTimestamp() {
        assertEquals((1L << 33) - 1, pcr("AA4741232007" + "10FFFFFFFF8000"));
        assertEquals(3, pcr("AA4701233009" + "10000000018000"));
        for (String none : new String[]{"AA4781232007" + "10000000018000", "AA4701242007" + "10000000018000",
                "AA4701232006" + "10000000018000", "AA4701232007" + "00000000018000", "AA4701232007" + "100000000180"}) {
            assertEquals(-9223372036854775807L, pcr(none)); // error bit, other PID, short field, no PCR flag, cut off
        }
    }

    @Test
    public void createPowerOfTwoArrayAndMimeTypes() {
        assertEquals(256, ((byte[]) AdUtils.createPowerOfTwoArray(256)).length);
        assertEquals(65536, ((short[]) AdUtils.createPowerOfTwoArray(65536)).length);
        assertEquals(131072, ((int[]) AdUtils.createPowerOfTwoArray(131072)).length);
        for (int size : new int[]{1, 3, 65537}) {
            assertEquals("must be power of 2 between 2^1 and 2^30: " + size,
                    assertThrows(IllegalArgumentException.class, () -> AdUtils.createPowerOfTwoArray(size)).getMessage());
        }
        assertTrue(AdUtils.isAudioMimeType("audio/mp4") && AdUtils.isVideoMimeType("video/avc") && AdUtils.getMimeTypePrefix("/x").isEmpty());
        assertFalse(AdUtils.isAudioMimeType("video/avc") || AdUtils.isVideoMimeType(null));
        assertEquals("Invalid mime type: mp4", assertThrows(IllegalArgumentException.class, () -> AdUtils.isVideoMimeType("mp4")).getMessage());
    }

    @Test
    public void asciiCase() {
        String lower = "a-é", upper = "A-É";
        assertSame(lower, AdUtils.toAsciiLowerCase(lower));
        assertSame(upper, AdUtils.toAsciiUpperCase(upper));
        assertEquals("az@[É]", AdUtils.toAsciiLowerCase("aZ@[É]"));
        assertEquals("AZ`{é}", AdUtils.toAsciiUpperCase("aZ`{é}"));
    }

    @Test
    public void findEntryInTable() {
        // "Aa" and "BB" have one hash code, so one chain: BB, then Aa.
        Object[] keys = {"Aa", "BB", "c"}, values = {1, 2, 3};
        byte[] table = new byte[8];
        int[] links = new int[3];
        for (int i = 0; i < 3; i++) {
            int hash = com.google.android.gms.internal.ads.e_2.e(keys[i]);
            links[i] = hash & ~7 | AdUtils.readArrayElement(table, hash & 7);
            AdUtils.writeArrayElement(table, hash & 7, i + 1);
        }
        assertEquals(-1, AdUtils.findEntryInTable("zz", null, 7, table, links, keys, null));
        assertEquals(-1, AdUtils.findEntryInTable("BB", 9, 7, table, links, keys, values));
        assertEquals(0, AdUtils.findEntryInTable("Aa", 1, 7, table, links, keys, values));
        assertEquals(-1, AdUtils.findEntryInTable("Aa", null, 7, table, links, keys, null));
        assertEquals(1, AdUtils.findEntryInTable("BB", null, 7, table, links, keys, null));
        assertEquals(-1, AdUtils.findEntryInTable("BB", null, 7, table, links, keys, null));
        assertEquals(2, AdUtils.findEntryInTable("c", 3, 7, table, links, keys, values));
    }

    @Test
    public void isContentLengthAndFindMatchingValue() {
        assertTrue(AdUtils.isContentLength(null, new StringBuilder("Content-LENGTH")));
        assertFalse(AdUtils.isContentLength(null, "content_length") || AdUtils.isContentLength(null, "content\rlength"));
        assertFalse(AdUtils.isContentLength(null, "content-lengths"));
        String[] keys = {"a", null, "a", "b"}, values = {"1", "2", "3"};
        assertEquals("1", AdUtils.findMatchingValue("a", keys, values));
        assertEquals("2", AdUtils.findMatchingValue(null, keys, values));
        assertNull(AdUtils.findMatchingValue("b", keys, values));
    }

    @Test
    public void getGoogleAppId() {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            public int getIdentifier(String name, String type, String pkg) {
                boolean known = (name + type).equals("google_app_idstring");
                return known && pkg.equals(app.getPackageName()) ? android.R.string.ok : known && pkg.equals("gone") ? 0x7f7f7f7f : 0;
            }
        };
        Context context = new ContextWrapper(app) {
            public Resources getResources() {
                return resources;
            }
        };
        assertEquals("OK", AdUtils.getGoogleAppId(context, "", null));
        assertEquals("OK", AdUtils.getGoogleAppId(context, "", app.getPackageName()));
        assertNull(AdUtils.getGoogleAppId(context, "", "other"));
        assertNull(AdUtils.getGoogleAppId(context, "", "gone"));
    }

    @Test
    public void cancelJobEnsureActiveAndLogAdLoadError() {
        AdUtils.cancelJob(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null);
        AdUtils.ensureActive(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        Job job = JobKt.Job(null);
        AdUtils.ensureActive(job);
        AdUtils.cancelJob(job, new CancellationException("stop"));
        assertEquals("stop", assertThrows(CancellationException.class, () -> AdUtils.ensureActive(job)).getMessage());

        List<String> reports = services.AdServices.instance.errorReporter.reports;
        reports.clear();
        for (int code = 2; code < 5; code++) AdUtils.logAdLoadError(code, new Exception("e"), "load " + code);
        assertEquals(List.of("load 2: java.lang.Exception: e", "load 4: java.lang.Exception: e"), reports);
    }
}
