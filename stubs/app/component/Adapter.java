// Stands in for the adapter over the set of client listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Adapter extends Holder {
    public Adapter(Object... parts) {
        super(parts);
    }
}
