// Stands in for the ads SDK's factory of the cookie store: builds it from the six values.
package app.component;

public final class CookieStoreFactory<T> extends Factory<T> {
    public CookieStoreFactory(Provider<?> uiContext, Provider<?> catalog, Provider<?> errorReporter,
            Provider<?> viewInfo, Provider<?> session, Provider<?> requestQueue, int kind) {
        super(kind, uiContext, catalog, errorReporter, viewInfo, session, requestQueue);
    }

    @Override
    protected Object build(Object[] v) {
        return new CookieStore(v);
    }
}
