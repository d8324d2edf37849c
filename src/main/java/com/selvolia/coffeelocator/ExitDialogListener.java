/*
 * Closes the main activity when the dialog button this listener is attached to is clicked,
 * whichever button it was.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final DialogInterface dialog,
	int which) {
		activity.finish();
	}
}
