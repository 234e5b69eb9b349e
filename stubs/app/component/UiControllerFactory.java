// Stands in for the ads SDK's factory of the UI controller: builds it from the seventeen values.
package app.component;

public final class UiControllerFactory<T> extends Factory<T> {
    public UiControllerFactory(Provider<?> log, Provider<?> report, Provider<?> eventHandler,
            Provider<?> mediaHolder, Provider<?> interaction, Provider<?> executor,
            Provider<?> themeHolder, Provider<?> payloadController, Provider<?> localeHolder,
            Provider<?> location, Provider<?> eventSink, Provider<?> layoutHolder,
            Provider<?> requestQueue, Provider<?> signals, Provider<?> errorReporter,
            Provider<?> requestConfig, Provider<?> authHolder, int kind) {
        super(kind, log, report, eventHandler, mediaHolder, interaction, executor, themeHolder,
                payloadController, localeHolder, location, eventSink, layoutHolder, requestQueue,
                signals, errorReporter, requestConfig, authHolder);
    }

    @Override
    protected Object build(Object[] v) {
        return new UiController(v);
    }
}
