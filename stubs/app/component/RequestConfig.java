// Stands in for the request configuration of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class RequestConfig extends Holder {
    public RequestConfig(Object... parts) {
        super(parts);
    }
}
