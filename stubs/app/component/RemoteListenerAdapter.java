package app.component;

// Stand-in for the ads SDK's adapter over a remote listener.
public class RemoteListenerAdapter {
    public final RemoteResultListener delegate;

    public RemoteListenerAdapter(RemoteResultListener delegate) {
        this.delegate = delegate;
    }
}
