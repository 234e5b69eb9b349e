// Stands in for the ads SDK's anchor-view factory: the ad-view factory under its other name.
package app.component;

public final class AnchorViewFactory extends ViewFactory {
    public AnchorViewFactory(ConfigSource configSource) {
        super(configSource);
    }
}
