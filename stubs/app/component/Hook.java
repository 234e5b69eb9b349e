// Stands in for a hook listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Hook extends Holder {
    public Hook(Object... parts) {
        super(parts);
    }
}
