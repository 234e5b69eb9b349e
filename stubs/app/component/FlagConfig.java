package app.component;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ads SDK's flag values, each flag starting at its default.
public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final Map<Flag<Boolean>, Boolean> values = new HashMap<>();

    private FlagConfig() {
        values.put(Flags.metadataEventsEnabled, Flags.metadataEventsEnabled.defaultValue);
    }
}
