package app.component;

import android.content.Context;

// Stand-in for the mobile ads SDK's flags: i3 turns the SDK's initialization on.
public final class qo {
    public static final lo<Boolean> i3 = new lo<>("init_enabled", Boolean.TRUE);

    /** Loads the flags; nothing sets them here, so each reads as its default. */
    public static void a(Context context) {
    }
}
