// Stands in for the ads SDK's executor module: the one direct executor listeners are paired with
// when no other executor is given.
package app.component;

public final class ExecutorModule {
    public static final ListeningExecutor INSTANCE = new ListeningExecutor();

    private ExecutorModule() {
    }
}
