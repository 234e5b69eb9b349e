// Stands in for a listener of the ad activity of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ActivityListener extends Holder {
    public ActivityListener(Object... parts) {
        super(parts);
    }
}
