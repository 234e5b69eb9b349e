// Stands in for a UI holder (also a listener of its own kind) of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class UiHolder extends Holder {
    public UiHolder(Object... parts) {
        super(parts);
    }
}
