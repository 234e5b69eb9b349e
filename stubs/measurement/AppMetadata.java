package measurement;

// Stand-in for the measurement SDK's app metadata sent with every call (nothing reads its parts).
public class AppMetadata {
    public AppMetadata(String appId) {
    }
}
