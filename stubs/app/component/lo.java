package app.component;

// Stand-in for a mobile ads SDK flag: a name and the value it has when nothing sets it.
public final class lo<T> {
    public final String name;
    public final T defaultValue;

    public lo(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
