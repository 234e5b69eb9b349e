// Stands in for the tracker over the renderer of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Tracker extends Holder {
    public Tracker(Object... parts) {
        super(parts);
    }
}
