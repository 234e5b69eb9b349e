package app.component;

import java.util.concurrent.CompletableFuture;

// Stand-in for the ads SDK's future that forwards to another one; it can be cancelled.
public class ForwardingFuture<V> extends CompletableFuture<V> {
}
