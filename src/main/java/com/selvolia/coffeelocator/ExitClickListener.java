/*
 * When the dialog button is clicked, calls finish() on the MainActivity it was built with, closing
 * that screen.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
