// Stands in for the ads SDK's shared module: each engine component creates its own (the
// variant it is given is not kept), and its factories build their values with it.
package com.google.android.gms.internal.ads;

public final class u_2 {
    public u_2(int variant) {
    }
}
