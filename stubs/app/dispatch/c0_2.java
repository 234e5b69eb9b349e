package app.dispatch;

import app.component.ln;
import app.mobileads.InitCompleteListener;

// Stand-in for the mobile ads SDK's task that tells a listener the settings manager's status when
// the SDK's initialization is turned off.
public final class c0_2 implements Runnable {
    public final ln manager;
    public final InitCompleteListener listener;

    public c0_2(ln manager, InitCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onComplete(manager.g);
    }
}
