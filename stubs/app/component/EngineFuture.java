package app.component;

import java.util.concurrent.CompletableFuture;

// Stand-in for the ads SDK's future of a javascript engine; rejecting fails it.
public class EngineFuture extends CompletableFuture<JavascriptEngine> {
    public void reject() {
        completeExceptionally(new IllegalStateException("Javascript engine not loaded"));
    }
}
