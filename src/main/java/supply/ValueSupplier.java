package supply;

/**
 * Supplies a value on request.
 */
public interface ValueSupplier<T> {
    T get();
}
