// Stands in for the ads SDK's module of the current ad request: its view info, session and session
// id (read as plain objects and cast by the component) and its screen.
package app.component;

public final class TimeSource {
    public Object viewInfo;
    public Object session;
    public Object sessionId;
    private final Screen screen;

    public TimeSource(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
