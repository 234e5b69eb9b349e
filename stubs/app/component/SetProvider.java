// Stands in for the ads SDK's set-multibinding provider: each get() gathers the values of its single
// providers and the contents of its set providers into one new, unmodifiable set.
package app.component;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetProvider<T> implements Provider<Set<T>> {
    /** Initial capacity of every gathered set. */
    public static final int SIZE_HINT = 16;

    private final List<? extends Provider<? extends T>> individual;
    private final List<? extends Provider<? extends Collection<? extends T>>> collections;

    public SetProvider(List<? extends Provider<? extends T>> individual,
            List<? extends Provider<? extends Collection<? extends T>>> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>(SIZE_HINT);
        for (Provider<? extends T> provider : individual) {
            set.add(provider.get());
        }
        for (Provider<? extends Collection<? extends T>> provider : collections) {
            set.addAll(provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
