package measurement;

// Stand-in for the measurement SDK's app metadata sent with every call.
public class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }
}
