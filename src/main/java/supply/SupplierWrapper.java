package supply;

/**
 * Wraps a supplier that is not serializable; get() asks the wrapped one.
 */
public final class SupplierWrapper<T> implements ValueSupplier<T> {
    public final ValueSupplier<T> delegate;

    public SupplierWrapper(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
