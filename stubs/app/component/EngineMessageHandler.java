package app.component;

// Stand-in for the ads SDK's handler of a message path of a javascript engine.
public class EngineMessageHandler {
    public final JavascriptEngine engine;
    public final EngineCallback callback;

    public EngineMessageHandler(JavascriptEngine engine, EngineCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }
}
