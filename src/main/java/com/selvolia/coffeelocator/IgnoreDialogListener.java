package com.selvolia.coffeelocator;

import android.content.DialogInterface;

/**
 * Needs no action of its own: AlertDialog's button handling closes the dialog after onClick
 * returns.
 */
final class IgnoreDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	/**
	 * Instantiates a new ignore dialog listener.
	 *
	 * @param	activity	the activity
	 */
	IgnoreDialogListener(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Intentionally does nothing.
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
