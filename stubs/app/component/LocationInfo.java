// Stands in for the location info of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class LocationInfo extends Holder {
    public LocationInfo(Object... parts) {
        super(parts);
    }
}
