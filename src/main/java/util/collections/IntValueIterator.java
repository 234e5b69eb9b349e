package util.collections;

import java.util.Iterator;

/**
 * An iterator over int values that hands them out unboxed through nextInt().
 */
public abstract class IntValueIterator implements Iterator<Integer> {

    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
