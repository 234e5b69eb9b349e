// Stands in for the holder of the font holder and the set of style listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class StyleHolder extends Holder {
    public StyleHolder(Object... parts) {
        super(parts);
    }
}
