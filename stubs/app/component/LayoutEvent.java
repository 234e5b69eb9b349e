// Stands in for a layout-event listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class LayoutEvent extends Holder {
    public LayoutEvent(Object... parts) {
        super(parts);
    }
}
