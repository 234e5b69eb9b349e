// Stands in for the holder of the set of font listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class FontHolder extends Holder {
    public FontHolder(Object... parts) {
        super(parts);
    }
}
