package app.component;

// Stand-in for the ads SDK's bridge of media view events; counts the prepared events.
public class MediaViewEventBridge implements MediaViewListener {
    public int preparedCount;

    public void onPrepared() {
        preparedCount++;
    }
}
