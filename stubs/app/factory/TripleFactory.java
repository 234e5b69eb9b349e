// Stands in for the ads SDK's three-provider factories: the kind picks the value built from the
// three values (for the listener kinds, a listener built from the first and third values, paired
// with the executor the second provider gives).
package app.factory;

import app.component.Client;
import app.component.Dispatch;
import app.component.Factory;
import app.component.Holder;
import app.component.Hook;
import app.component.Image;
import app.component.ListenerPair;
import app.component.PayloadSender;
import app.component.Provider;
import app.component.Style;
import app.component.Theme;
import app.component.ThemeHolder;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class TripleFactory<T> extends Factory<T> {
    public TripleFactory(Provider<?> first, Provider<?> second, Provider<?> third, int kind) {
        super(kind, first, second, third);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 4:
                return new PayloadSender(v[0], v[1], v[2]);
            case 5:
                return Collections.singleton(new ListenerPair<>(new Hook(v[0], v[2]), (Executor) v[1]));
            case 6:
                return Collections.singleton(new ListenerPair<>(new Client(v[0], v[2]), (Executor) v[1]));
            case 7:
                return Collections.singleton(new ListenerPair<>(new Theme(v[0], v[2]), (Executor) v[1]));
            case 13:
                return new ListenerPair<>(new Style(v[0], v[2]), (Executor) v[1]);
            case 14:
                return new ListenerPair<>(new Image(v[0], v[2]), (Executor) v[1]);
            case 15:
                return new ListenerPair<>(new Dispatch(v[0], v[2]), (Executor) v[1]);
            case 16:
                return new ListenerPair<>(new Hook(v[0], v[2]), (Executor) v[1]);
            case 18:
                return new Holder(v[0], v[1], v[2]);
            case 19:
                return new ThemeHolder(v[0], v[1], v[2]);
            default:
                throw unknownKind();
        }
    }
}
