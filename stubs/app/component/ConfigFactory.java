// Stands in for the ads SDK's factories over the configuration module: the kind picks the listener
// built from the module (and the provider's value), paired with an executor.
package app.component;

import java.util.concurrent.Executor;

public final class ConfigFactory<T> extends Factory<T> {
    private final ConfigSource configSource;

    public ConfigFactory(ConfigSource configSource, Provider<?> input, int kind) {
        super(kind, input);
        this.configSource = configSource;
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return new ListenerPair<>(new AppInfo(configSource, v[0]), ExecutorModule.INSTANCE);
            case 1:
                return new ListenerPair<>(new LayoutEvent(configSource), (Executor) v[0]);
            default:
                throw unknownKind();
        }
    }
}
