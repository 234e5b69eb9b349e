package measurement;

import android.os.Bundle;

// Stand-in for the measurement SDK's event (nothing reads its parts).
public class EventRecord {
    public EventRecord(String appId, String name, Bundle params, String origin, long timestamp) {
    }
}
