// Stands in for the ads SDK's session-store module: each engine component creates its own, of the given
// variant, and its factories build their values with it.
package app.session;

public final class SessionStore {
    public final int variant;

    public SessionStore(int variant) {
        this.variant = variant;
    }
}
