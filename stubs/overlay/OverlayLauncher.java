package overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

// Stand-in for the ads SDK's ad overlay launcher: marks the parcel as shown from the context.
public final class OverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean allowOverlay) {
        parcel.shownIn = context;
    }
}
