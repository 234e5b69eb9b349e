package app.component;

import java.lang.ref.WeakReference;

// Stand-in for the ads SDK's video player controller: a weak reference to its event host; counts
// its instances.
public class ExoPlayerController implements PlayerEventListener {
    public static int instanceCount;

    public final WeakReference<PlayerEventHost> hostReference;

    public ExoPlayerController(PlayerEventHost host) {
        this.hostReference = new WeakReference<>(host);
        instanceCount++;
    }
}
