// Stands in for the ads SDK's one-provider factories of the auth and UI holders: the kind picks the
// value built from the provider's value.
package app.component;

import java.util.Collections;

public final class SimpleFactory<T> extends Factory<T> {
    public SimpleFactory(Provider<?> input, int kind) {
        super(kind, input);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return new AuthHolder(v[0]);
            case 1:
                return new Auth(v[0]);
            case 3:
                return Collections.singleton(new ListenerPair<>((UiHolder) v[0], ExecutorModule.INSTANCE));
            case 5:
                return new UiHolder(v[0]);
            default:
                throw unknownKind();
        }
    }
}
