package com.google.android.gms.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for Play Services availability. The services count as present here, so
 * isGooglePlayServicesAvailable gives 0.
 */
public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	/** The availability code: 0 where the services are present. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	/** Tells of a non-zero availability code in a notification. */
	public static void showErrorNotification(int code, Context context) {
		NotificationManager notifications =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Unlike the real one, this notification has no action to install or update the services.
		notifications.notify(code, new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_error)
				.setContentTitle("Google Play services are not available (code " + code + ").")
				.build());
	}
}
