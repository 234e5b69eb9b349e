package app.component;

// Stand-in for the ads SDK's ad session: the listener told of its events.
public class AdSession {
    public interface Listener {
        void onEvent(AdEvent event);
    }

    public final Listener listener;

    public AdSession(Listener listener) {
        this.listener = listener;
    }
}
