// Stands in for the ads SDK's font holder factory: builds the holder over the gathered set of
// font listeners.
package app.component;

public final class FontHolderFactory extends Factory<FontHolder> {
    public FontHolderFactory(Provider<?> set) {
        super(0, set);
    }

    @Override
    protected Object build(Object[] v) {
        return new FontHolder(v[0]);
    }
}
