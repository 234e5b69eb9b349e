// Stands in for a font listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Font extends Holder {
    public Font(Object... parts) {
        super(parts);
    }
}
