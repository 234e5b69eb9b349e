/*
 * An inclusive integer range with step 1, built on IntProgression, whose equality, hashing and
 * text all depend on its first and last values.
 */
package app.util.ranges;

public final class IntRange extends IntProgression {
    public static final IntRange NONE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        if(other instanceof IntRange) {
            // All empty ranges are equal, so 1..0 and 5..2 compare equal even though their ends
            // differ.
            if(isEmpty() && ((IntRange) other).isEmpty() ||
                    this.first == ((IntRange) other).first && this.last == ((IntRange) other).last) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() { return isEmpty() ? -1 : 31 * this.first + this.last; }

    /**
     * Checks if this range is empty -- contains no elements.
     */
    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return first + "" + ".." + last ;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
