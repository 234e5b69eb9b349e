package app.common;

import java.io.Serializable;

import app.component.NullChecks;

public final class Result<T> implements Serializable {

    /**
     * Holds the exception of a failed result.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        public boolean equals(Object o) {
            // Two failures are equal when their exceptions compare equal, not only when they are
            // the same instance.
            return o instanceof Failure && NullChecks.areEqual(this.exception, ((Failure) o).exception);
        }

        public int hashCode() {
            return exception.hashCode();
        }

        public String toString() {
            // Produces "Failure(" followed by the exception's string form and a closing
            // parenthesis.
            return new StringBuilder("Failure(").append(this.exception).append(')').toString();
        }
    }

    /**
     * Returns the exception held by a failure value, or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        // Only a Failure instance counts as failed. A null argument returns null.
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

}
