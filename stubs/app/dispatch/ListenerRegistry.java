// Stands in for the ads SDK's listener-registry module: each engine component creates its own, of the given
// variant, and its factories build their values with it.
package app.dispatch;

public final class ListenerRegistry {
    public final int variant;

    public ListenerRegistry(int variant) {
        this.variant = variant;
    }
}
