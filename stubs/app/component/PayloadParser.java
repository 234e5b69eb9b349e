// Stands in for the payload parser of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class PayloadParser extends Holder {
    public PayloadParser(Object... parts) {
        super(parts);
    }
}
