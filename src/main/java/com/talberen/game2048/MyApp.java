/*
 * Sets up app-wide services when the application process is created. onCreate first runs the
 * superclass setup. It then registers a shared ads-initialization listener with the object from
 * ln.a(), turns on crash-report data collection and stores that choice. Finally, on API 26 and
 * later, it creates the high-importance daily reminder notification channel. The listener
 * registration and the collection switch each run under their own object's lock.
 */
package com.talberen.game2048;

import a6.b0_2;
import a6.w_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import java.util.Objects;

import app.hilt.BaseApplication;
import app.hilt.AdsInitializationListener;

import tasks.PendingTaskSource;

import app.dispatch.c0_2;

import binder.WrappedValue;

import appcore.AppInstance;

import w5.f_2;

import app.component.al;
import util.MainThread;
import app.component.kn;
import app.component.ln;
import app.component.lo;
import app.component.qo;
import app.component.ux0;
import app.component.yw;

import util.AdLog;

public final class MyApp extends BaseApplication {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public MyApp() {
		super();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Mobile Ads initialization; the listener is registered only once
		AdsInitializationListener listener = AdsInitializationListener.INSTANCE;
		ln settingManager = ln.a();
		// Holding lock b makes the check of d and e and the change to list a one step, so each
		// call takes exactly one of the three branches.
		synchronized (settingManager.b) {
			if (settingManager.d) {
				// The setup has already begun under d, so the listener is only queued in list a.
				ln.a().a.add(listener);
			} else if (settingManager.e) {
				// With e set, the listener gets onComplete with c() straight away and is not
				// queued.
				listener.onComplete(settingManager.c());
			} else {
				// d is set before the setup calls, so later callers take the queue branch and do
				// not repeat the setup.
				settingManager.d = true;
				ln.a().a.add(listener);
				try {
					if (false) {
						throw (RemoteException) null;
					}
					// ux0.s is created on first use and reused after that.
					if (ux0.s == null) {
						ux0.s = new ux0();
					}
					ux0.s.p(this, null);
					settingManager.d(this);
					settingManager.c.G3(new kn(settingManager));
					settingManager.c.b3(new yw());
					settingManager.c.b();
					settingManager.c.c3(null, new WrappedValue<>(null));
					Objects.requireNonNull(settingManager.f);
					Objects.requireNonNull(settingManager.f);
					qo.a(this);
					lo<Boolean> initFlag = qo.i3;
					// When the flag is off and b() does not end in "0", a task holding the manager
					// and listener is posted through MainThread.handler.
					if (!al.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
						AdLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new ux0(settingManager);
						MainThread.handler.post(new c0_2(settingManager, listener));
					}
				} catch (RemoteException e) {
					AdLog.error("MobileAdsSettingManager initialization failed", e);
				}
			}
		}
		// Enable Crashlytics data collection and persist the setting
		AppInstance.initializeApp(this);
		AppInstance firebaseApp = AppInstance.getDefault();
		firebaseApp.a();
		f_2 crashlytics = firebaseApp.d.a(f_2.class);
		Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
		w_2 core = crashlytics.a;
		// enabled is TRUE, so f is cleared, g becomes TRUE and the preference is written as true.
		Boolean enabled = Boolean.TRUE;
		// The fields and the stored preference are changed together while dataCollection is
		// locked.
		b0_2 dataCollection = core.b;
		synchronized (dataCollection) {
			if (enabled != null) {
				dataCollection.f = false;
			}
			Boolean resolved;
			if (enabled != null) {
				resolved = enabled;
			} else {
				AppInstance app = dataCollection.b;
				app.a();
				resolved = dataCollection.a(app.a);
			}
			dataCollection.g = resolved;
			SharedPreferences.Editor editor = dataCollection.a.edit();
			if (enabled != null) {
				editor.putBoolean("firebase_crashlytics_collection_enabled", true);
			} else {
				editor.remove("firebase_crashlytics_collection_enabled");
			}
			// apply writes the preference asynchronously, and the in-memory g already holds the
			// new value.
			editor.apply();
			// Under lock c: when b() is true and e is false, task d is completed with null and e
			// is set, so d completes only once. When b() is false but e is true, d is replaced by
			// a fresh, uncompleted task and e is cleared.
			synchronized (dataCollection.c) {
				if (dataCollection.b()) {
					if (!dataCollection.e) {
						dataCollection.d.b(null);
						dataCollection.e = true;
					}
				} else if (dataCollection.e) {
					dataCollection.d = new PendingTaskSource<>();
					dataCollection.e = false;
				}
			}
		}
		// Notification channels exist only from API 26, so older versions skip this block.
		if (Build.VERSION.SDK_INT < 26) {
		} else {
			// This runs on every launch; the platform accepts re-creating a channel with an
			// existing id and updates its name and description.
			String id = "daily_notification_channel";
			CharSequence name = "2048 Daily Notification";
			int important = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(id, name, important);
			channel.setDescription("Reminder for every day");
			NotificationManager notificationManager = (NotificationManager)this.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}

	}
}
