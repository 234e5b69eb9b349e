// Stands in for the ads SDK's shared module: each engine component creates its own, of the given
// variant, and its factories build their values with it.
package com.google.android.gms.internal.ads;

public final class u_2 {
    public final int variant;

    public u_2(int variant) {
        this.variant = variant;
    }
}
