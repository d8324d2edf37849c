package com.google.android.gms.analytics;

/** Stand-in for the analytics logger. */
public final class Logger {
	int level;

	public void setLogLevel(int level) {
		this.level = level;
	}
}
