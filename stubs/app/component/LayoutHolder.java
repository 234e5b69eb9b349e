// Stands in for the holder of the set of layout-event listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class LayoutHolder extends Holder {
    public LayoutHolder(Object... parts) {
        super(parts);
    }
}
