// Stands in for the ads SDK's immutable set: a set fixed when it is built, in the order its
// elements were added.
package app.component;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSet<E> extends AbstractSet<E> {
    /** The largest initial capacity a builder asks for. */
    public static final int SIZE_LIMIT = 1 << 30;

    private final Set<E> elements;

    FrozenSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
