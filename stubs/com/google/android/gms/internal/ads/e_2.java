package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's smeared hash (mangled name): spreads a key's hashCode over all bits.
public final class e_2 {
    public static int e(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return 0x1b873593 * Integer.rotateLeft(hash * 0xcc9e2d51, 15);
    }
}
