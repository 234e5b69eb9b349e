// Stands in for the screen the ad is shown on of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Screen extends Holder {
    public Screen(Object... parts) {
        super(parts);
    }
}
