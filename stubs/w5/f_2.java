package w5;

import a6.w_2;

// Stand-in for Firebase Crashlytics, the app's component over its core.
public final class f_2 {
    public final w_2 a;

    public f_2(w_2 core) {
        this.a = core;
    }
}
