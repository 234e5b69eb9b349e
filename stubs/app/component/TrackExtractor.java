package app.component;

import android.util.SparseArray;

// Stand-in for the media extractor: its track outputs by track id.
public class TrackExtractor {
    public final SparseArray<SampleSink> trackOutputs = new SparseArray<>();
}
