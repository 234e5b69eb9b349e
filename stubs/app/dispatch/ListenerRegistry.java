// Stands in for the ads SDK's listener-registry module: each engine component creates its own (the
// variant it is given is not kept), and its factories build their values with it.
package app.dispatch;

public final class ListenerRegistry {
    public ListenerRegistry(int variant) {
    }
}
