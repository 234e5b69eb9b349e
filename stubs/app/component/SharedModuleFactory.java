// Stands in for the ads SDK's factories over the shared module: the kind picks the listener built
// from the module and the provider's value, paired with the direct executor.
package app.component;

import app.session.SessionEvent;
import com.google.android.gms.internal.ads.u_2;

public final class SharedModuleFactory<T> extends Factory<T> {
    private final u_2 module;

    public SharedModuleFactory(u_2 module, Provider<?> input, int kind) {
        super(kind, input);
        this.module = module;
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return new ListenerPair<>(new SessionEvent(module, v[0]), ExecutorModule.INSTANCE);
            case 1:
                return new ListenerPair<>(new AppInfo(module, v[0]), ExecutorModule.INSTANCE);
            default:
                throw unknownKind();
        }
    }
}
