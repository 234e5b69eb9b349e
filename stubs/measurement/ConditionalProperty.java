package measurement;

// Stand-in for the measurement SDK's conditional user property (nothing reads its parts).
public class ConditionalProperty {
    public ConditionalProperty(String appId, String origin, UserPropertyParcel property, long creationTimestamp, boolean active, String triggerEventName, EventRecord timedOutEvent, long triggerTimeout, EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
    }
}
