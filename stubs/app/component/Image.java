// Stands in for an image listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Image extends Holder {
    public Image(Object... parts) {
        super(parts);
    }
}
