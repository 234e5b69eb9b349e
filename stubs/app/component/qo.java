package app.component;

import android.content.Context;

// Stand-in for the mobile ads SDK's flags: i3 turns the SDK's initialization on.
public final class qo {
    public static final lo<Boolean> i3 = new lo<>("init_enabled", Boolean.TRUE);

    /** Gives each flag that has no value yet its default value; the flags need no context here. */
    public static void a(Context context) {
        al.d.c.setIfAbsent(i3, i3.defaultValue);
    }
}
