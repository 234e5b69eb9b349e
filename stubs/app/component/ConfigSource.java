// Stands in for the ads SDK's module of the ad's configuration: its parent info and layout spec
// (read as plain objects and cast by the component) and the ad's view.
package app.component;

import android.view.View;

public final class ConfigSource {
    public Object parentInfo;
    public Object layoutSpec;
    public View view;
}
