/*
 * Walks an integer progression from first towards last by step, handing out each value through
 * nextInt and reporting through hasNext whether any remain.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasRemaining;
    public int nextValue;

    /**
     * An iterator over a progression of values of type `Int`.
     */
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean res;
        // A positive step needs first <= last and any other step needs first >= last; an empty
        // progression parks nextValue at last.
        if (step > 0) {
           res = first > last ? false : true;
        } else res = first < last ? false : true;

        this.hasRemaining = res;
        this.nextValue = res ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // Reaching last ends the iteration: for 1 to 5 by 2 the values are 1, 3 and 5, and one
        // more call throws.
        if (value == this.last) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            // the last value has been handed out
            this.hasRemaining = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
