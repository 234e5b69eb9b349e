// Stands in for the size spec of the ad of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class SizeSpec extends Holder {
    public SizeSpec(Object... parts) {
        super(parts);
    }
}
