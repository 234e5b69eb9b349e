// Stands in for the frame the ad content is shown in of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ContentFrame extends Holder {
    public ContentFrame(Object... parts) {
        super(parts);
    }
}
