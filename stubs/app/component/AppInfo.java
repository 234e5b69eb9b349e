// Stands in for an app-info listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class AppInfo extends Holder {
    public AppInfo(Object... parts) {
        super(parts);
    }
}
