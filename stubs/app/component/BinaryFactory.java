// Stands in for one of the ads SDK's two-provider factories: the kind picks the value built from
// the two values (a listener paired with the executor the second provider gives, mostly).
package app.component;

import java.util.concurrent.Executor;

public final class BinaryFactory<T> extends Factory<T> {
    public BinaryFactory(Provider<?> first, Provider<?> second, int kind) {
        super(kind, first, second);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return new ListenerPair<>((LogSource) v[0], (Executor) v[1]);
            case 1:
                return new ListenerPair<>(new Hook(v[0]), (Executor) v[1]);
            case 2:
                return new ListenerPair<>(new Font(v[0]), (Executor) v[1]);
            case 3:
                return new PathResolver(v[0], v[1]);
            default:
                throw unknownKind();
        }
    }
}
