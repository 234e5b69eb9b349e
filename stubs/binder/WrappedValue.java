package binder;

import wrapper.BinderWrapper;

// Stand-in for Play services' object wrapper: holds one value to pass over a binder.
public final class WrappedValue<T> implements BinderWrapper {
    public final T value;

    public WrappedValue(T value) {
        this.value = value;
    }
}
