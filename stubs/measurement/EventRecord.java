package measurement;

import android.os.Bundle;

// Stand-in for the measurement SDK's event.
public class EventRecord {
    public final String appId;
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String appId, String name, Bundle params, String origin, long timestamp) {
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
