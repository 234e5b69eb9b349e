package com.google.android.gms.common.internal;

// Stand-in for Play services' argument checks (mangled name): a string must not be empty.
public final class a_2 {
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
