// Stands in for the ads SDK's main-thread executor provider: its executor posts each task to the
// main looper.
package app.component;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutorProvider implements Provider<Executor> {
    private Executor executor;

    @Override
    public synchronized Executor get() {
        if (executor == null) {
            executor = new Handler(Looper.getMainLooper())::post;
        }
        return executor;
    }
}
