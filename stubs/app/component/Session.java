// Stands in for the ad session of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Session extends Holder {
    public Session(Object... parts) {
        super(parts);
    }
}
