package measurement;

// Stand-in for the measurement SDK's user property.
public class UserPropertyParcel {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public UserPropertyParcel(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }
}
