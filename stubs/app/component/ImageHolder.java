// Stands in for the holder of the set of image listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ImageHolder extends Holder {
    public ImageHolder(Object... parts) {
        super(parts);
    }
}
