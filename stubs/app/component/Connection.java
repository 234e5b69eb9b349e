// Stands in for the connection built from its configuration of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Connection extends Holder {
    public Connection(Object... parts) {
        super(parts);
    }
}
