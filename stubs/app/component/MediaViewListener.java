package app.component;

// Stand-in for the ads SDK's media view listener.
public interface MediaViewListener {
}
