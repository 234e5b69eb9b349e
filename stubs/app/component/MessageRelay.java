package app.component;

// Stand-in for the ads SDK's relay of messages into a web view: the event relay under its other name.
public class MessageRelay extends EventRelay {
    public MessageRelay(JavascriptEngine.ScriptView receiver) {
        super(receiver);
    }
}
