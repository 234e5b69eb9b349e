/*
 * Writes a parcel by hand in the order the CREATOR reads it: the super state, a count, the keys,
 * then the bundles. It reads the parcel, writes the result to a second parcel and reads that back,
 * checking that each key still maps to its bundle and that the super state survives.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    @Test
    public void parcelRoundTripKeepsSuperStateAndBundlesByKey() {
        Parcel in = Parcel.obtain();
        in.writeParcelable(bundle("super", 9), 0);
        // The count must match the length of both arrays that follow, here 2.
        in.writeInt(2);
        in.writeStringArray(new String[]{"first", "second"});
        in.writeTypedArray(new Bundle[]{bundle("a", 1), bundle("b", 2)}, 0);
        // Rewinds so createFromParcel reads from the start; the same is done for the output
        // parcel.
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        ExtendableSavedState.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(out);

        assertEquals(2, back.states.size());
        // Keys and bundles are paired by position: "first" gets the bundle holding "a".
        assertEquals(1, back.states.get("first").getInt("a"));
        assertEquals(2, back.states.get("second").getInt("b"));
        assertEquals(9, ((Bundle) back.getSuperState()).getInt("super"));
    }
}
