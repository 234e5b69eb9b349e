package app.component;

// Stand-in for the ads SDK's flag definitions.
public final class Flags {
    public static final Flag<Boolean> metadataEventsEnabled = new Flag<>("media.metadata_events_enabled", false);
}
