package supply;

import java.io.Serializable;

/**
 * Wraps a serializable supplier and stays serializable itself; get() asks the wrapped one.
 */
public final class SerializableSupplierWrapper<T> implements ValueSupplier<T>, Serializable {
    public final ValueSupplier<T> delegate;

    public SerializableSupplierWrapper(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
