// Stands in for the holder of the set of media callbacks of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class MediaCallbackHolder extends Holder {
    public MediaCallbackHolder(Object... parts) {
        super(parts);
    }
}
