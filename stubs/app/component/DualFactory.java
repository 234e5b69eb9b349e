// Stands in for one of the ads SDK's two-provider factories: the kind picks the value built from
// the two values (a listener paired with the executor the second provider gives, mostly).
package app.component;

import app.session.SessionEvent;

import java.util.concurrent.Executor;

public final class DualFactory<T> extends Factory<T> {
    public DualFactory(Provider<?> first, Provider<?> second, int kind) {
        super(kind, first, second);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 2:
                return new ListenerPair<>(new Font(v[0]), (Executor) v[1]);
            case 3:
                return new ListenerPair<>(new Banner(v[0]), (Executor) v[1]);
            case 4:
                return new ListenerPair<>(new SessionEvent(v[0]), (Executor) v[1]);
            case 5:
                return new LogSource(v[0], v[1]);
            default:
                throw unknownKind();
        }
    }
}
