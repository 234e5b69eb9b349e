// Stands in for the ads SDK's set factories over the configuration module: the kind picks the set
// of one listener, built from the module and the provider's value, paired with the direct executor.
package app.component;

import java.util.Collections;

public final class ConfigSetFactory<T> extends Factory<T> {
    private final ConfigSource configSource;

    public ConfigSetFactory(ConfigSource configSource, Provider<?> input, int kind) {
        super(kind, input);
        this.configSource = configSource;
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return Collections.singleton(new ListenerPair<>(new Image(configSource, v[0]), ExecutorModule.INSTANCE));
            case 1:
                return Collections.singleton(new ListenerPair<>(new Banner(configSource, v[0]), ExecutorModule.INSTANCE));
            default:
                throw unknownKind();
        }
    }
}
