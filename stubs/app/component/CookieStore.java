// Stands in for the cookie store of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class CookieStore extends Holder {
    public CookieStore(Object... parts) {
        super(parts);
    }
}
