package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

/** Stand-in for an analytics tracker: each hit goes to android.util.Log. */
public final class o {
	public final String trackingId;
	boolean exceptionReporting;
	String screenName;

	o(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(boolean enableExceptionReporting) {
		exceptionReporting = enableExceptionReporting;
	}

	/** Sets the screen name. */
	public void a(String screenName) {
		this.screenName = screenName;
	}

	/** Sends a hit. */
	public void a(Map<String, String> hit) {
		Log.i("Analytics", trackingId + " screen=" + screenName + " " + hit);
	}
}
