// Stands in for the auth state over the set of log-source listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Auth extends Holder {
    public Auth(Object... parts) {
        super(parts);
    }
}
