// Stands in for the ad page of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Page extends Holder {
    public Page(Object... parts) {
        super(parts);
    }
}
