/*
 * Immutable holder of two values of any types, each possibly null. Equality and hash code both use
 * the two parts, so pairs can serve as map keys.
 */
package app.common;

import java.io.Serializable;

import app.component.NullChecks;

public final class Pair<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        Pair pair = (Pair) (o instanceof Pair ? o : null);
        return pair != null && NullChecks.areEqual(this.first, pair.first) && NullChecks.areEqual(this.second, pair.second);
    }

    public int hashCode() {
        // Gives 31 times the hash of first plus the hash of second, with a null part counting as
        // 0; for hashes 2 and 5 the result is 67.
        int result = 0;
        A a = this.first;
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            result = b.hashCode();
        }
        return hashCode + result;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

}
