package measurement;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement SDK's client of its remote service: the bound service, the work
// queued until it is ready and the cleared conditional properties.
public class MeasurementServiceClient {
    public final MeasurementRuntime runtime;
    public MeasurementService service;
    public boolean ready;
    public final List<Runnable> queue = new ArrayList<>();
    public final List<ConditionalProperty> cleared = new ArrayList<>();

    public MeasurementServiceClient(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public boolean isConnected() {
        return service != null;
    }

    /** The stand-in has no worker thread of its own, so every thread passes. */
    public void checkOnWorkerThread() {
    }

    public void onServiceReady() {
        ready = true;
    }

    public void flushQueue() {
        List<Runnable> tasks = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * Sends the given event, or every pending one when it is null: no event is ever queued, and
     * the only caller passes none, so there is nothing to send.
     */
    public void sendData(MeasurementService service, EventRecord event, AppMetadata metadata) {
    }

    public void clearConditionalProperty(ConditionalProperty property) {
        cleared.add(property);
    }
}
