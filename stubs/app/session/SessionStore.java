// Stands in for the ads SDK's session-store module: each engine component creates its own (the
// variant it is given is not kept), and its factories build their values with it.
package app.session;

public final class SessionStore {
    public SessionStore(int variant) {
    }
}
