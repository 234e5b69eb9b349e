// Stands in for the ads SDK's module of the ad's storage slot.
package app.storage;

public final class StorageSource {
    public int slotIndex;
}
