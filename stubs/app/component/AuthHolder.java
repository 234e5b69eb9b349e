// Stands in for the holder of the set of auth-source listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class AuthHolder extends Holder {
    public AuthHolder(Object... parts) {
        super(parts);
    }
}
