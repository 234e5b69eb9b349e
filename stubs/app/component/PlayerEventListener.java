package app.component;

// Stand-in for the media player's event listener.
public interface PlayerEventListener {
}
