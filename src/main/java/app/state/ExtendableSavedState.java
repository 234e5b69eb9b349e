/*
 * Extends a view's saved state so that it also carries Bundles stored under string keys, and moves
 * all of it through a Parcel. writeToParcel writes the super state, then the entry count, then the
 * keys array, then the Bundles array. The constructor reads the same four parts in the same order,
 * so the two methods must change together. CREATOR rebuilds instances and passes on a class loader
 * when one is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A subclass of {@code AbstractSavedState} that also saves {@code Bundle}s
 * by key.
 */
public class ExtendableSavedState extends AbsSavedState {

    /**
     * Each key maps to one Bundle. The map is filled from the parcel or by callers, and
     * writeToParcel walks it by index.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count written by writeToParcel sizes both arrays, so the keys and the Bundles read
        // next line up by position.
        final int size = in.readInt();
        final String[] keys = new String[size];
        in.readStringArray(keys);
        final Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        // Sized to the count up front. If a key appeared twice, the later Bundle would replace the
        // earlier one, but keys written from a map are unique.
        this.states = new SimpleArrayMap(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because super(in, loader) in the constructor reads the super state before
        // anything else.
        dest.writeParcelable(getSuperState(), flags);

        final int size = states.size();
        dest.writeInt(size);

        final String[] keys = new String[size];
        final Bundle[] values = new Bundle[size];

        // Copies the key and value at the same index, so keys[i] and values[i] still pair up after
        // reading.
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // This path has no class loader, so it passes null through to the constructor.
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in,
                                                     ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
