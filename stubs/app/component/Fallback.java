// Stands in for the fallback over the media holder and the UI holder group of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Fallback extends Holder {
    public Fallback(Object... parts) {
        super(parts);
    }
}
