// Stands in for the ads SDK's screen factory: provides the request module's screen, read anew on
// each get().
package app.component;

public final class ScreenFactory implements Provider<Screen> {
    private final TimeSource timeSource;

    public ScreenFactory(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public Screen get() {
        return timeSource.getScreen();
    }
}
