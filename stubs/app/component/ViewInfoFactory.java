// Stands in for the ads SDK's view-info factory: provides the request module's view info, read anew on
// each get().
package app.component;

public final class ViewInfoFactory implements Provider<ViewInfo> {
    private final TimeSource timeSource;

    public ViewInfoFactory(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public ViewInfo get() {
        return (ViewInfo) timeSource.viewInfo;
    }
}
