// Stands in for the holder of the set of theme listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ThemeHolder extends Holder {
    public ThemeHolder(Object... parts) {
        super(parts);
    }
}
