// Stands in for a style listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Style extends Holder {
    public Style(Object... parts) {
        super(parts);
    }
}
