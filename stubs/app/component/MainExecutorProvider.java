// Stands in for the ads SDK's main-thread executor provider: its one executor posts each task to the
// main looper.
package app.component;

import java.util.concurrent.Executor;

import util.MainThread;

public final class MainExecutorProvider implements Provider<Executor> {
    private final Executor executor = MainThread.handler::post;

    @Override
    public Executor get() {
        return executor;
    }
}
