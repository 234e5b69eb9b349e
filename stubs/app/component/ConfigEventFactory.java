// Stands in for the ads SDK's session-event factory over the configuration module: a session-event
// listener built from the module and the provider's value, paired with the direct executor.
package app.component;

import app.session.SessionEvent;

public final class ConfigEventFactory extends Factory<ListenerPair<SessionEvent>> {
    private final ConfigSource configSource;

    public ConfigEventFactory(ConfigSource configSource, Provider<?> input) {
        super(0, input);
        this.configSource = configSource;
    }

    @Override
    protected Object build(Object[] v) {
        return new ListenerPair<>(new SessionEvent(configSource, v[0]), ExecutorModule.INSTANCE);
    }
}
