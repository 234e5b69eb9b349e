package app.component;

// Stand-in for the ads SDK's adapter between a media player and its listener.
public class PlayerAdapter {
    public final PlayerEventListener listener;

    public PlayerAdapter(PlayerEventListener listener) {
        this.listener = listener;
    }
}
