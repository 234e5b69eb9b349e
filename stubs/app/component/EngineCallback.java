package app.component;

import core.DeferredCallback;

// Stand-in for the ads SDK's javascript engine callbacks (loaded, reload requested).
public class EngineCallback {
    public final JavascriptEngineLoader loader;
    public final EngineFuture future;
    public final JavascriptEngine engine;
    public final DeferredCallback holder;

    public EngineCallback(JavascriptEngineLoader loader, EngineFuture future, JavascriptEngine engine) {
        this.loader = loader;
        this.future = future;
        this.engine = engine;
        this.holder = null;
    }

    public EngineCallback(JavascriptEngineLoader loader, JavascriptEngine engine, DeferredCallback holder) {
        this.loader = loader;
        this.future = null;
        this.engine = engine;
        this.holder = holder;
    }
}
