// Stands in for the ads SDK's main-executor module: the one provider of the main-thread executor.
package app.component;

public final class MainExecutorModule {
    public static final MainExecutorProvider INSTANCE = new MainExecutorProvider();

    private MainExecutorModule() {
    }
}
