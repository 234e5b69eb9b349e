package coroutine;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * An Executor that hands its tasks to a coroutine dispatcher. CommonUtils.asCoroutineDispatcher
 * gives such an executor's own dispatcher back instead of wrapping it again.
 */
public final class DispatcherBackedExecutor implements Executor {
    public final ExecutorCoroutineDispatcher dispatcher;

    public DispatcherBackedExecutor(ExecutorCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable block) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
