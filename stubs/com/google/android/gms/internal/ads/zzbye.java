package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for the ads SDK's overlay request (mangled name): the context it is shown from.
public class zzbye {
    public final Context a;

    public zzbye(Context context) {
        this.a = context;
    }
}
