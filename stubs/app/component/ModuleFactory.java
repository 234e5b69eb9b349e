// Stands in for the ads SDK's four-provider factories over a module: over the configuration module
// an app-info listener paired with the direct executor, over the session store the location info;
// each built from the module and the four values.
package app.component;

import app.session.SessionStore;

public final class ModuleFactory<T> extends Factory<T> {
    private final Object module;

    public ModuleFactory(ConfigSource module, Provider<?> first, Provider<?> second,
            Provider<?> third, Provider<?> fourth) {
        super(0, first, second, third, fourth);
        this.module = module;
    }

    public ModuleFactory(SessionStore module, Provider<?> first, Provider<?> second,
            Provider<?> third, Provider<?> fourth) {
        super(0, first, second, third, fourth);
        this.module = module;
    }

    @Override
    protected Object build(Object[] v) {
        if (module instanceof SessionStore) {
            return new LocationInfo(module, v[0], v[1], v[2], v[3]);
        }
        return new ListenerPair<>(new AppInfo(module, v[0], v[1], v[2], v[3]), ExecutorModule.INSTANCE);
    }
}
