// Stands in for the ads SDK's parent-info factory: provides the configuration module's parent info.
package app.component;

public final class ParentInfoFactory implements Provider<ParentInfo> {
    private final ConfigSource configSource;

    public ParentInfoFactory(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public ParentInfo get() {
        return (ParentInfo) configSource.parentInfo;
    }
}
