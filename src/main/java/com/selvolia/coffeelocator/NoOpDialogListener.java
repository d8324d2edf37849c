package com.selvolia.coffeelocator;

import android.content.DialogInterface;

/** A listener that intentionally does nothing.
 * One needs something to respond to the dialog button. */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	/** Instantiates a new no op dialog listener.
	 *
	 * @param	activity	the activity
	 */
	NoOpDialogListener(final MainActivity activity) {
		// onClick takes no action; AlertDialog's own button handling closes the dialog.
		this.activity = activity;
	}

	/**
	 * Do nothing... but satisfy Java's need for an action to happen when the
	 * dismiss button is pressed.
	 * @param dialog required by the DialogInterface API
	 * @param which unused
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// ... just ... do ... nothing ...
	}
}
