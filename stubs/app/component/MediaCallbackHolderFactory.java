// Stands in for the ads SDK's media-callback holder factory: builds the holder over the gathered set of
// media callbacks.
package app.component;

public final class MediaCallbackHolderFactory extends Factory<MediaCallbackHolder> {
    public MediaCallbackHolderFactory(Provider<?> set) {
        super(0, set);
    }

    @Override
    protected Object build(Object[] v) {
        return new MediaCallbackHolder(v[0]);
    }
}
