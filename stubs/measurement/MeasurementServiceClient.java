package measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement SDK's client of its remote service: the bound service, the work
// queued until it is ready, the events waiting to be sent and the cleared conditional properties.
public class MeasurementServiceClient {
    public final MeasurementRuntime runtime;
    public MeasurementService service;
    public boolean ready;
    public final List<Runnable> queue = new ArrayList<>();
    public final List<EventRecord> pending = new ArrayList<>();
    public final List<ConditionalProperty> cleared = new ArrayList<>();

    public MeasurementServiceClient(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorkerThread() {
        runtime.checkOnWorkerThread();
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
     * Sends the given event, or every pending one when it is null.
     */
    public void sendData(MeasurementService service, EventRecord event, AppMetadata metadata) throws RemoteException {
        if (event != null) {
            service.logEvent(event, metadata);
            return;
        }
        while (!pending.isEmpty()) {
            service.logEvent(pending.get(0), metadata);
            pending.remove(0);
        }
    }

    public void clearConditionalProperty(ConditionalProperty property) {
        cleared.add(property);
    }
}
