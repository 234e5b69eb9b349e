package app.component;

import android.content.Context;

import app.mobileads.InitStatus;

// Stand-in for the mobile ads SDK's initialization status (ready once the SDK's client has
// initialized). Its shared instance s also holds the SDK's process environment: the application
// context and app id given to p.
public final class ux0 implements InitStatus {
    public static ux0 s;

    public final boolean ready;
    public Context context;
    public String appId;

    public ux0() {
        this.ready = false;
    }

    public ux0(ln manager) {
        this.ready = manager.c != null && manager.c.initialized;
    }

    public void p(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public String toString() {
        return ready ? "READY" : "NOT_READY";
    }
}
