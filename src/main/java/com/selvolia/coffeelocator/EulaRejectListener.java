package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class EulaRejectListener implements DialogInterface.OnClickListener {
	final EulaChecker checker;

	/**
	 * Instantiates a new EULA reject listener.
	 *
	 * @param	checker	the EULA checker
	 */
	EulaRejectListener(final EulaChecker checker) {
		this.checker = checker;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Close the activity.
	 */
	@Override public final void onClick(final DialogInterface dialog,
			final int which) {
		// Nothing is written to preferences, so the key for this version stays unset and still
		// reads as false.
		checker.activity.finish();
	}
}
