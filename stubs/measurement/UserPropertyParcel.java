package measurement;

// Stand-in for the measurement SDK's user property (nothing reads its parts).
public class UserPropertyParcel {
    public UserPropertyParcel(String name, long timestamp, Object value, String origin) {
    }
}
