// Stands in for the ads SDK's font-set factory over the configuration module: the set of one font
// listener, built from the module and the provider's value, paired with the direct executor.
package app.component;

import java.util.Collections;

public final class ConfigListFactory<T> extends Factory<T> {
    private final ConfigSource configSource;

    public ConfigListFactory(ConfigSource configSource, Provider<?> input, int kind) {
        super(kind, input);
        this.configSource = configSource;
    }

    @Override
    protected Object build(Object[] v) {
        return Collections.singleton(new ListenerPair<>(new Font(configSource, v[0]), ExecutorModule.INSTANCE));
    }
}
