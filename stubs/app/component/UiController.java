// Stands in for the UI controller of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class UiController extends Holder {
    public UiController(Object... parts) {
        super(parts);
    }
}
