package app.component;

// Stand-in for the ads SDK's web view client: the listener told when the page has loaded.
public class DefaultPageClient {
    public PageLoadListener loadListener;
}
