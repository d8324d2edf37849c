package com.selvolia.coffeelocator;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class EulaAcceptListener implements DialogInterface.OnClickListener {
	final EulaChecker checker;

	/**
	 * Instantiates a new EULA accept listener.
	 *
	 * @param	checker	the EULA checker
	 */
	EulaAcceptListener(final EulaChecker checker) {
		this.checker = checker;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Allow use of the rest of the activity.
	 */
	@Override public final void onClick(final DialogInterface dialog,
			final int which) {
		// Stored under the checker's versioned key, so this version reads true on the next
		// construction of a checker.
		SharedPreferences.Editor editor = checker.preferences.edit();
		editor.putBoolean(checker.key, true);
		// commit() writes synchronously, so acceptance is saved before the dialog closes and the
		// launch is recorded.
		editor.commit();

		dialog.dismiss();
		checker.activity.recordLaunch();
	}
}
