// Stands in for the media holder over the set of session-event listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class MediaHolder extends Holder {
    public MediaHolder(Object... parts) {
        super(parts);
    }
}
