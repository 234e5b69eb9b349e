// Stands in for the ads SDK's generated factories: each holds the providers a value is built from and
// the kind of value it builds (a factory that builds one kind only ignores it); every get() reads
// all its providers and builds a new value of that kind from their values.
package app.component;

public abstract class Factory<T> implements Provider<T> {
    protected final int kind;
    private final Provider<?>[] inputs;

    protected Factory(int kind, Provider<?>... inputs) {
        this.kind = kind;
        this.inputs = inputs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i].get();
        }
        return (T) build(values);
    }

    /** Builds the value of this factory's kind from its providers' values, in the order given. */
    protected abstract Object build(Object[] values);

    protected final IllegalStateException unknownKind() {
        return new IllegalStateException(getClass().getSimpleName() + " builds no kind " + kind);
    }
}
