// Stands in for a client listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Client extends Holder {
    public Client(Object... parts) {
        super(parts);
    }
}
