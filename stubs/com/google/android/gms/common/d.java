package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for Play Services availability. The services count as present here, so a(Context)
 * gives 0.
 */
public final class d {
	private d() {
	}

	/** The availability code: 0 where the services are present. */
	public static int a(Context context) {
		return 0;
	}

	/** Shows the error dialog for a non-zero availability code. */
	public static void a(int code, Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Google Play services are not available (code " + code + ").")
				.show();
	}
}
