package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class EulaCancelListener implements DialogInterface.OnCancelListener {
	final EulaChecker checker;

	/**
	 * Instantiates a new EULA cancel listener.
	 *
	 * @param	checker	the EULA checker
	 */
	EulaCancelListener(final EulaChecker checker) {
		this.checker = checker;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Close the activity if the user presses back.
	 * Do not count this as a rejecting the EULA.
	 */
	@Override public final void onCancel(final DialogInterface dialog) {
		// Finishes exactly like a rejection and also stores nothing, leaving this version's key
		// unset.
		checker.activity.finish();
	}
}
