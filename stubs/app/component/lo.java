package app.component;

// Stand-in for a mobile ads SDK flag: the ads SDK's config flag under the name MyApp uses.
public final class lo<T> extends Flag<T> {
    public lo(String name, T defaultValue) {
        super(name, defaultValue);
    }
}
