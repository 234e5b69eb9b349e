package app.util;

import android.view.View;

/** Turns a button off while its ad loads, and on again when the load has ended. */
public final class f_2 {
    private f_2() {
    }

    public static void a(View button) {
        button.setEnabled(false);
    }

    public static void b(View button) {
        button.setEnabled(true);
    }
}
