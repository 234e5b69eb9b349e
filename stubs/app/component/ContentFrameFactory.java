// Stands in for the ads SDK's content-frame factory: builds the frame from the configuration module
// and the two values.
package app.component;

public final class ContentFrameFactory extends Factory<ContentFrame> {
    private final ConfigSource configSource;

    public ContentFrameFactory(ConfigSource configSource, Provider<?> uiContext, Provider<?> displayInfo) {
        super(0, uiContext, displayInfo);
        this.configSource = configSource;
    }

    @Override
    protected Object build(Object[] v) {
        return new ContentFrame(configSource, v[0], v[1]);
    }
}
