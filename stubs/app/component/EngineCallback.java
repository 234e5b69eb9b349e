package app.component;

import core.DeferredCallback;

// Stand-in for the ads SDK's javascript engine callbacks (loaded, reload requested); the stand-in
// engine never calls them, so they keep nothing.
public class EngineCallback {
    public EngineCallback(JavascriptEngineLoader loader, EngineFuture future, JavascriptEngine engine) {
    }

    public EngineCallback(JavascriptEngineLoader loader, JavascriptEngine engine, DeferredCallback holder) {
    }
}
