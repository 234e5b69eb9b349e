package appcore;

import a6.b0_2;
import a6.w_2;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import w5.f_2;

// Stand-in for the default Firebase app: the application's context and the components made for
// it (Crashlytics, Messaging).
public final class AppInstance {
    /** The components of an app, by type. */
    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }

        synchronized void put(Class<?> type, Object component) {
            components.put(type, component);
        }
    }

    private static AppInstance defaultApp;

    /** The application context. */
    public final Context a;

    public final Components d = new Components();

    private AppInstance(Context context) {
        this.a = context;
        d.put(f_2.class, new f_2(new w_2(new b0_2(this))));
        d.put(FirebaseMessaging.class, new FirebaseMessaging(this));
    }

    /**
     * Makes the default app for the application of this context. An application lives in its own
     * process, so a new application gets a new default app.
     */
    public static synchronized AppInstance initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (defaultApp == null || defaultApp.a != application) {
            defaultApp = new AppInstance(application);
        }
        return defaultApp;
    }

    public static synchronized AppInstance getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call initializeApp first.");
        }
        return defaultApp;
    }

    /** Checks the app can be used; an app is never deleted here, so it always can. */
    public void a() {
    }
}
