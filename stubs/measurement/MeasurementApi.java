package measurement;

// Stand-in for the measurement SDK's public API object over its runtime.
public class MeasurementApi {
    public final MeasurementRuntime runtime;
    public boolean initialized;

    public MeasurementApi(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** The stand-in has no worker thread of its own, so every thread passes. */
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
