package app.component;

// Stand-in for the ads SDK's handler of a message path of a javascript engine; the stand-in
// engine sends no messages, so it keeps nothing.
public class EngineMessageHandler {
    public EngineMessageHandler(JavascriptEngine engine, EngineCallback callback) {
    }
}
