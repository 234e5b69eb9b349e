// Stands in for a theme listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Theme extends Holder {
    public Theme(Object... parts) {
        super(parts);
    }
}
