// Stands in for the ads SDK's client factory over the shared module: a client listener built from
// the module and the provider's value, paired with the direct executor.
package app.component;

import com.google.android.gms.internal.ads.u_2;

public final class ClientFactory extends Factory<ListenerPair<Client>> {
    private final u_2 module;

    public ClientFactory(u_2 module, Provider<?> input) {
        super(0, input);
        this.module = module;
    }

    @Override
    protected Object build(Object[] v) {
        return new ListenerPair<>(new Client(module, v[0]), ExecutorModule.INSTANCE);
    }
}
