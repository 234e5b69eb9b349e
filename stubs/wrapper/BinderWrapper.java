package wrapper;

import binder.WrappedValue;

// Stand-in for Play services' object wrapper passed over a binder; binder.WrappedValue is its one
// implementation.
public interface BinderWrapper {
    static BinderWrapper wrap(Object value) {
        return new WrappedValue<>(value);
    }
}
