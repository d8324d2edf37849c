package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for an analytics tracker: each hit goes to android.util.Log. */
public final class Tracker {
	public final String trackingId;
	boolean exceptionReporting;
	String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void enableExceptionReporting(boolean enable) {
		// Only stored; the real tracker installs an uncaught-exception handler.
		exceptionReporting = enable;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/** Sends a hit. */
	public void send(Map<String, String> hit) {
		Log.i("Analytics", trackingId + " screen=" + screenName + " " + hit);
	}
}
