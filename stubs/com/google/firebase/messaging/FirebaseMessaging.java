package com.google.firebase.messaging;

import appcore.AppInstance;

import java.util.UUID;
import java.util.concurrent.Executor;

import tokens.TokenSource;

import util.MainThread;

// Stand-in for Firebase Messaging: one per app (a component of the app), handing out the app's
// messaging token. There is no server: the first fetch makes a random token and the store keeps it.
public final class FirebaseMessaging {
    /** The token store of the app the last instance was made for. */
    public static a_2 m;

    /** The instance-id token source; none is present, so tokens are fetched on the executor h. */
    public TokenSource b;

    /** Runs the token fetches on the main thread. */
    public final Executor h;

    private final a_2 store;

    public FirebaseMessaging(AppInstance app) {
        this.h = MainThread.handler::post;
        this.store = new a_2(app.a);
        m = store;
    }

    public static FirebaseMessaging getInstance(AppInstance app) {
        return app.d.a(FirebaseMessaging.class);
    }

    /** The stored token, made and stored first when there is none. */
    public String fetchToken() {
        synchronized (store) {
            String token = store.getToken();
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.saveToken(token);
            }
            return token;
        }
    }
}
