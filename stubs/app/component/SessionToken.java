// Stands in for the session token of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class SessionToken extends Holder {
    public SessionToken(Object... parts) {
        super(parts);
    }
}
