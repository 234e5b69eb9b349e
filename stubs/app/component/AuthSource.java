// Stands in for an auth-source listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class AuthSource extends Holder {
    public AuthSource(Object... parts) {
        super(parts);
    }
}
