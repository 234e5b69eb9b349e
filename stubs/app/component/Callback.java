// Stands in for a callback listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Callback extends Holder {
    public Callback(Object... parts) {
        super(parts);
    }
}
