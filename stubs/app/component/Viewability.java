// Stands in for the viewability state of the ad of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Viewability extends Holder {
    public Viewability(Object... parts) {
        super(parts);
    }
}
