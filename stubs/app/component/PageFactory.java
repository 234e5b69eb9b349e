// Stands in for the ads SDK's factory of the ad page: builds it from the twelve values.
package app.component;

public final class PageFactory<T> extends Factory<T> {
    public PageFactory(Provider<?> uiContext, Provider<?> mainExecutor, Provider<?> executor,
            Provider<?> scheduledExecutor, Provider<?> viewInfo, Provider<?> session,
            Provider<?> environment, Provider<?> size, Provider<?> view, Provider<?> eventSink,
            Provider<?> preferences, Provider<?> idGenerator, int kind) {
        super(kind, uiContext, mainExecutor, executor, scheduledExecutor, viewInfo, session,
                environment, size, view, eventSink, preferences, idGenerator);
    }

    @Override
    protected Object build(Object[] v) {
        return new Page(v);
    }
}
