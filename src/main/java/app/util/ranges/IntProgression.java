package app.util.ranges;

import kotlin.collections.IntIterator;

/**
 * A progression of int values from first to last by step. last is moved back to the last value
 * reached from first by whole steps, so that IntProgressionIterator stops on it.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.step = step;
        if (step > 0) {
            this.last = start >= endInclusive ? endInclusive : endInclusive - differenceModulo(endInclusive, start, step);
        } else {
            this.last = start <= endInclusive ? endInclusive : endInclusive + differenceModulo(start, endInclusive, -step);
        }
    }

    private static int mod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    @Override
    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
