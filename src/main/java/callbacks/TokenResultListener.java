/*
 * Used as the completion listener of the messaging token request through its one shared instance.
 * It logs the token when the task succeeded, and otherwise the task's exception, through
 * AppLog.DEFAULT.
 */
package callbacks;

import app.log.AppLog;

import tasks.PendingTask;

/**
 * Receives the messaging token request's outcome and logs it.
 */
public final class TokenResultListener implements PendingTask.CompleteListener<String> {
    public static final TokenResultListener INSTANCE = new TokenResultListener();

    @Override
    public void onComplete(PendingTask<String> task) {
        if (task.isSuccessful()) {
            AppLog.DEFAULT.log("FCM registration token: " + task.getResult());
        } else {
            AppLog.DEFAULT.log("Fetching FCM registration token failed: " + task.getException());
        }
    }
}
