package app.component;

// Stand-in for the ads SDK's relay of messages into a web view.
public class MessageRelay {
    public final JavascriptEngine.ScriptView receiver;

    public MessageRelay(JavascriptEngine.ScriptView receiver) {
        this.receiver = receiver;
    }
}
