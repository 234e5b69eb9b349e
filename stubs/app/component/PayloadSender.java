// Stands in for the payload sender of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class PayloadSender extends Holder {
    public PayloadSender(Object... parts) {
        super(parts);
    }
}
