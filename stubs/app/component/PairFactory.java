// Stands in for one of the ads SDK's two-provider factories: the kind picks the value built from
// the two values (a listener paired with the executor the second provider gives, mostly).
package app.component;

import java.util.concurrent.Executor;

public final class PairFactory<T> extends Factory<T> {
    public PairFactory(Provider<?> first, Provider<?> second, int kind) {
        super(kind, first, second);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 2:
                return new PayloadParser(v[0], v[1]);
            case 3:
                return new ListenerPair<>(new Hook(v[0]), (Executor) v[1]);
            case 4:
                return new ListenerPair<>(new Banner(v[0]), (Executor) v[1]);
            case 5:
                return new ListenerPair<>(new Dispatch(v[0]), (Executor) v[1]);
            case 7:
                return new ListenerPair<>(new AuthSource(v[0]), (Executor) v[1]);
            default:
                throw unknownKind();
        }
    }
}
