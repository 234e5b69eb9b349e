package app.component;

// Stand-in for the ads SDK's load timeout of a javascript engine: rejects the future unless it is
// done by then.
public class EngineTimeout implements Runnable {
    public final EngineFuture future;

    public EngineTimeout(JavascriptEngineLoader loader, EngineFuture future, JavascriptEngine engine, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        if (!future.isDone()) {
            future.reject();
        }
    }
}
