// Stands in for the renderer over the set of hook listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Renderer extends Holder {
    public Renderer(Object... parts) {
        super(parts);
    }
}
