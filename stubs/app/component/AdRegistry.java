package app.component;

// Stand-in for the ads SDK's registry of its helpers.
public final class AdRegistry {
    public static final AdRegistry INSTANCE = new AdRegistry();

    public final DeviceIds deviceIds = new DeviceIds();
}
