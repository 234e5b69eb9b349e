// Stands in for the ads SDK's caching provider: asks its delegate once and returns that first value
// on every later call.
package app.component;

public final class CachedProvider<T> implements Provider<T> {
    /** Marks a provider that has not built its value yet (null is a value it may cache). */
    public static final Object UNINITIALIZED = new Object();

    private Provider<T> delegate;
    private Object instance = UNINITIALIZED;

    public CachedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (instance == UNINITIALIZED) {
            instance = delegate.get();
            delegate = null;
        }
        return (T) instance;
    }
}
