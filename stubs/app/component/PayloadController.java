// Stands in for the payload controller of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class PayloadController extends Holder {
    public PayloadController(Object... parts) {
        super(parts);
    }
}
