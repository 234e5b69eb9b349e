// Stands in for the ads SDK's two-provider factories over a module: over the listener registry the
// locale holder, built from the module and the two values; over the configuration module a banner
// listener built from the module and the first value, paired with the executor the second gives.
package app.component;

import app.dispatch.ListenerRegistry;
import app.locale.LocaleHolder;

import java.util.concurrent.Executor;

public final class ModulePairFactory<T> extends Factory<T> {
    private final Object module;

    public ModulePairFactory(ListenerRegistry module, Provider<?> first, Provider<?> second) {
        super(0, first, second);
        this.module = module;
    }

    public ModulePairFactory(ConfigSource module, Provider<?> first, Provider<?> second) {
        super(0, first, second);
        this.module = module;
    }

    @Override
    protected Object build(Object[] v) {
        if (module instanceof ListenerRegistry) {
            return new LocaleHolder(module, v[0], v[1]);
        }
        return new ListenerPair<>(new Banner(module, v[0]), (Executor) v[1]);
    }
}
