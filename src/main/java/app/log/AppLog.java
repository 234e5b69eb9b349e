/*
 * Writes debug messages through android.util.Log, all under the one tag given to DEFAULT.
 */
package app.log;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLog {
    public static final AppLog DEFAULT = new AppLog("AppLog");

    private final String tag;

    private AppLog(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
