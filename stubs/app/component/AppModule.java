// Stands in for the ads SDK's app-level module: the providers of app-wide dependencies, set by
// whoever builds the engine component.
package app.component;

import java.util.concurrent.Executor;

public final class AppModule {
    public Provider<?> deviceInfoProvider;
    public Provider<?> localDeviceInfoProvider;
    public Provider<?> connectionConfigProvider;
    public Provider<?> settingsProvider;
    public Provider<? extends Executor> executorProvider;
    public Provider<? extends Executor> scheduledExecutorProvider;
    public Provider<?> clockProvider;
    public Provider<?> requestQueueProvider;
    public Provider<?> signalsProvider;
    public Provider<?> eventSinkProvider;
    public Provider<?> idGeneratorProvider;
    public Provider<?> catalogProvider;
    public Provider<?> imageLoaderProvider;
    public Provider<ErrorReporter> errorReporterProvider;
    public Provider<RequestConfig> requestConfigProvider;
}
