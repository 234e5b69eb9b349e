package runnables;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.PendingTaskSource;

// Stand-in for Firebase Messaging's token fetch: run on the messaging executor, it completes the
// task source with the token.
public final class TokenFetch implements Runnable {
    public final FirebaseMessaging messaging;
    public final PendingTaskSource<String> taskSource;

    public TokenFetch(FirebaseMessaging messaging, PendingTaskSource<String> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        taskSource.b(messaging.fetchToken());
    }
}
