// Stands in for the ads SDK's anchor-view factory: provides the configuration module's view.
package app.component;

import android.view.View;

public final class AnchorViewFactory implements Provider<View> {
    private final ConfigSource configSource;

    public AnchorViewFactory(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public View get() {
        return configSource.view;
    }
}
