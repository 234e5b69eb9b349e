package core;

// Stand-in for the ads SDK's holder of a callback that is created after the holder; nothing reads
// the callback back, so it keeps nothing.
public final class DeferredCallback {
    public DeferredCallback(int kind, Object callback) {
    }

    public void set(Object callback) {
    }
}
