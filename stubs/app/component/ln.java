package app.component;

import android.content.Context;
import android.os.Bundle;

import app.mobileads.InitCompleteListener;
import app.mobileads.InitStatus;

import binder.WrappedValue;

import java.util.ArrayList;

import util.MainThread;

// Stand-in for the mobile ads SDK's settings manager: one per process, it holds the listeners
// waiting for initialization, the state of the initialization (d: running, e: finished), its
// status and the client that initializes the SDK.
public final class ln {
    /** The client the settings manager initializes the SDK through. */
    public static final class Client {
        public final ln manager;
        public kn initListener;
        public boolean initialized;

        public Client(ln manager) {
            this.manager = manager;
        }

        public void G3(kn listener) {
            this.initListener = listener;
        }

        /** The app uses no mediation adapter, so the creator is not kept. */
        public void b3(yw creator) {
        }

        /**
         * Initializes the SDK, unless its flag turns the initialization off. Completion is told
         * to the registered listener on the main thread.
         */
        public void b() {
            if (!al.d.c.a(qo.i3).booleanValue()) {
                return;
            }
            initialized = true;
            final kn listener = initListener;
            if (listener != null) {
                MainThread.handler.post(() -> listener.onInitializationComplete(new ux0(manager)));
            }
        }

        /** Nothing reads the key and wrapped value back, so they are not kept. */
        public void c3(String key, WrappedValue<?> value) {
        }
    }

    public static final String VERSION = "1.0.1";

    private static ln instance;

    /** The listeners waiting for the initialization to complete. */
    public final ArrayList<InitCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Client c;
    public boolean d;
    public boolean e;
    /** The request configuration: settings by name. */
    public final Bundle f = new Bundle();
    /** The initialization status, once there is one. */
    public InitStatus g;

    public static synchronized ln a() {
        if (instance == null) {
            instance = new ln();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return VERSION;
    }

    public InitStatus c() {
        return g;
    }

    /** Makes the client for this context, once. */
    public void d(Context context) {
        if (c == null) {
            c = new Client(this);
        }
    }
}
