package com.talberen.game2048;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    /** Each tile level 0 to 12 has the value 2^(level + 1), a tile colour and a text colour. */
    @Test
    public void tileArraysCoverEveryLevel() {
        final Resources resources = RuntimeEnvironment.getApplication().getResources();
        final int[] values = resources.getIntArray(R.array.tile_values);
        assertEquals(13, values.length);
        for (int level = 0; level < values.length; level++) {
            assertEquals(2 << level, values[level]);
        }
        assertEquals(values.length, resources.getIntArray(R.array.tile_colors).length);
        assertEquals(values.length, resources.getIntArray(R.array.text_colors).length);
    }
}
