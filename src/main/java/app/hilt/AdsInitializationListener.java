/*
 * Listener with one shared instance that logs a line once mobile ads initialization reports
 * completion, with the status appended to the message text.
 */
package app.hilt;

import app.component.NullChecks;
import app.log.AppLog;
import app.mobileads.InitCompleteListener;
import app.mobileads.InitStatus;

public final class AdsInitializationListener implements InitCompleteListener {

    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public final void onComplete(InitStatus status) {
        AppLog.DEFAULT.log(NullChecks.stringPlus("Mobile ads initialization completed: ", status));
    }

}
