package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

// Stand-in for the ads SDK's description of an ad overlay; remembers where it was shown.
public class AdOverlayInfoParcel {
    public Context shownIn;
}
