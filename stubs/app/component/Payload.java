// Stands in for the request payload of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Payload extends Holder {
    public Payload(Object... parts) {
        super(parts);
    }
}
