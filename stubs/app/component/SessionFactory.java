// Stands in for the ads SDK's session factory: provides the request module's session, read anew on
// each get().
package app.component;

public final class SessionFactory implements Provider<Session> {
    private final TimeSource timeSource;

    public SessionFactory(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public Session get() {
        return (Session) timeSource.session;
    }
}
