package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's state check (mangled name).
public final class d_2 {
    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
