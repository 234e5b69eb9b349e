package app.component;

// Stand-in for the ads SDK's page load listener: the callback it runs.
public class PageLoadListener {
    public final CompositeCallback callback;

    public PageLoadListener(CompositeCallback callback) {
        this.callback = callback;
    }
}
