// Stands in for the ads SDK's snapshot of an ad session taken when an engine is built.
package app.component;

public final class SessionSnapshot {
    public final Session session;
    public final String sessionId;

    public SessionSnapshot(Session session, String sessionId, Viewability viewability, Screen screen) {
        this.session = session;
        this.sessionId = sessionId;
    }
}
