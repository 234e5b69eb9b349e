// Stands in for the details of the ad session of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class SessionDetails extends Holder {
    public SessionDetails(Object... parts) {
        super(parts);
    }
}
