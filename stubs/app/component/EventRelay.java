package app.component;

// Stand-in for the ads SDK's relay of events into a web view.
public class EventRelay {
    public final JavascriptEngine.ScriptView receiver;

    public EventRelay(JavascriptEngine.ScriptView receiver) {
        this.receiver = receiver;
    }
}
