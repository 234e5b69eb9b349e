// Stands in for the ads SDK's factory of the session token: builds it from the seven values.
package app.component;

public final class SessionTokenFactory<T> extends Factory<T> {
    public SessionTokenFactory(Provider<?> uiContext, Provider<?> catalog, Provider<?> viewInfo,
            Provider<?> session, Provider<?> requestQueue, Provider<?> requestConfig,
            Provider<?> name, int kind) {
        super(kind, uiContext, catalog, viewInfo, session, requestQueue, requestConfig, name);
    }

    @Override
    protected Object build(Object[] v) {
        return new SessionToken(v);
    }
}
