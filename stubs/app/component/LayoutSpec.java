// Stands in for the layout spec of the ad of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class LayoutSpec extends Holder {
    public LayoutSpec(Object... parts) {
        super(parts);
    }
}
