package app.component;

import app.mobileads.InitCompleteListener;
import app.mobileads.InitStatus;

import java.util.ArrayList;

// Stand-in for the mobile ads SDK's initialization callback: it marks the settings manager's
// initialization finished, keeps the status and tells each waiting listener once.
public final class kn {
    public final ln manager;

    public kn(ln manager) {
        this.manager = manager;
    }

    public void onInitializationComplete(InitStatus status) {
        ArrayList<InitCompleteListener> waiting;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = status;
            waiting = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (InitCompleteListener listener : waiting) {
            listener.onComplete(status);
        }
    }
}
