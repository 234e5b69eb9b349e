package a6;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import appcore.AppInstance;

import tasks.PendingTaskSource;

// Stand-in for Crashlytics' data-collection setting. The value set by the app is kept in the app's
// (default) SharedPreferences under firebase_crashlytics_collection_enabled; without one, the
// manifest's meta-data of that name decides, and without that, collection is on. The task d
// completes once collection is on.
public final class b0_2 {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final AppInstance b;
    public final Object c = new Object();
    public PendingTaskSource<Void> d = new PendingTaskSource<>();
    /** Whether d has completed. */
    public boolean e;
    /** Whether the setting in force came from the manifest. */
    public boolean f;
    /** The setting in force; null when nothing sets it. */
    public Boolean g;

    public b0_2(AppInstance app) {
        this.b = app;
        this.a = PreferenceManager.getDefaultSharedPreferences(app.a);
        if (a.contains(KEY)) {
            g = a.getBoolean(KEY, true);
        } else {
            g = a(app.a);
        }
        synchronized (c) {
            if (b()) {
                d.b(null);
                e = true;
            }
        }
    }

    /** The manifest's setting, or null when the manifest has none. */
    public Boolean a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(KEY)) {
                f = true;
                return metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No package information: the manifest sets nothing.
        }
        f = false;
        return null;
    }

    /** Whether data collection is on. */
    public boolean b() {
        return g == null || g;
    }
}
