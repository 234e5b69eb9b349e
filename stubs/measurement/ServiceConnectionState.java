package measurement;

// Stand-in for the measurement SDK's service connection: whether it is connecting, and its client.
public class ServiceConnectionState {
    public final MeasurementServiceClient client;
    public boolean connecting;

    public ServiceConnectionState(MeasurementServiceClient client) {
        this.client = client;
    }
}
