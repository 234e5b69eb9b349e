// Stands in for a banner listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Banner extends Holder {
    public Banner(Object... parts) {
        super(parts);
    }
}
