package app.component;

// Stand-in for the ads SDK's load timeout of a javascript engine: rejects the future unless it is
// done by then.
public class EngineTimeout implements Runnable {
    public final JavascriptEngineLoader loader;
    public final EngineFuture future;
    public final JavascriptEngine engine;
    public final int kind;

    public EngineTimeout(JavascriptEngineLoader loader, EngineFuture future, JavascriptEngine engine, int kind) {
        this.loader = loader;
        this.future = future;
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!future.isDone()) {
            future.reject();
        }
    }
}
