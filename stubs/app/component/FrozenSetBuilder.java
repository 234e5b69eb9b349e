// Stands in for the ads SDK's immutable-set builder: gathers elements, then builds a FrozenSet.
package app.component;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSetBuilder<E> {
    private final Set<E> elements;

    public FrozenSetBuilder(int expectedSize) {
        this.elements = new LinkedHashSet<>(Math.min(expectedSize, FrozenSet.SIZE_LIMIT));
    }

    public FrozenSetBuilder<E> add(E element) {
        elements.add(element);
        return this;
    }

    public FrozenSetBuilder<E> addAll(Collection<? extends E> more) {
        elements.addAll(more);
        return this;
    }

    public FrozenSet<E> build() {
        return new FrozenSet<>(elements);
    }
}
