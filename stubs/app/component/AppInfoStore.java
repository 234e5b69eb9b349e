// Stands in for the store over the set of app-info listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class AppInfoStore extends Holder {
    public AppInfoStore(Object... parts) {
        super(parts);
    }
}
