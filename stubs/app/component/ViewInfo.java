// Stands in for the info of the ad view of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ViewInfo extends Holder {
    public ViewInfo(Object... parts) {
        super(parts);
    }
}
