package core;

// Stand-in for the ads SDK's holder of a callback that is created after the holder.
public final class DeferredCallback {
    public final int kind;
    public Object callback;

    public DeferredCallback(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void set(Object callback) {
        this.callback = callback;
    }
}
