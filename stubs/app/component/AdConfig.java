// Stands in for the ad's configuration of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class AdConfig extends Holder {
    public AdConfig(Object... parts) {
        super(parts);
    }
}
