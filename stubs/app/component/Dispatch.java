// Stands in for a dispatch listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Dispatch extends Holder {
    public Dispatch(Object... parts) {
        super(parts);
    }
}
