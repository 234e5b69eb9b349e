// Stands in for the ads SDK's ad-view factory: provides the configuration module's view.
package app.component;

import android.view.View;

public class ViewFactory implements Provider<View> {
    private final ConfigSource configSource;

    public ViewFactory(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public View get() {
        return configSource.view;
    }
}
