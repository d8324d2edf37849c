package com.selvolia.coffeelocator;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/** This class checks if the EULA has been accepted. */
@SuppressWarnings("deprecation")
public final class EulaChecker {
	/**
	 * Read once at construction; it does not change when the accept listener stores the
	 * preference.
	 */
	boolean accepted;
	MainActivity activity;
	/** The preference data key. */
	String key;
	/** The preferences. */
	SharedPreferences preferences;
	/** The package info. */
	PackageInfo packageInfo;
	AlertDialog dialog;
	/** The prefix of the preference key. */
	private String prefix = "eula_";

	/**
	 * Instantiates a new EULA checker.
	 *
	 * @param activity
	 *            the main activity
	 */
	public EulaChecker(MainActivity activity) {
		this.activity = activity;

		// store preferences and retrieve an "accepted"
		// value, false if it doesn't exist
		packageInfo = getPackageInfo();

		// The key carries the version code, so each new version code starts without a stored
		// acceptance; e.g. version code 12 gives "eula_12".
		key = new StringBuilder(prefix).append(packageInfo.versionCode).toString();

		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing key reads as false, so a first run or a new version counts as not yet
		// accepted.
		accepted = preferences.getBoolean(key, false);
	}

	/**
	 * Get the app package info.
	 * 
	 * @return the package information
	 */
	private PackageInfo getPackageInfo() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}
}
