package app.component;

import android.content.Context;

import app.mobileads.InitStatus;

// Stand-in for the mobile ads SDK's initialization status (ready once the SDK's client has
// initialized). Its shared instance s is handed the SDK's process environment by p, which nothing
// reads back.
public final class ux0 implements InitStatus {
    public static ux0 s;

    public final boolean ready;

    public ux0() {
        this.ready = false;
    }

    public ux0(ln manager) {
        this.ready = manager.c != null && manager.c.initialized;
    }

    public void p(Context context, String appId) {
    }

    @Override
    public String toString() {
        return ready ? "READY" : "NOT_READY";
    }
}
