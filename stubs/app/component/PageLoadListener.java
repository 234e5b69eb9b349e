package app.component;

// Stand-in for the ads SDK's page load listener; the stand-in web view never loads a page, so it
// keeps nothing.
public class PageLoadListener {
    public PageLoadListener(CompositeCallback callback) {
    }
}
