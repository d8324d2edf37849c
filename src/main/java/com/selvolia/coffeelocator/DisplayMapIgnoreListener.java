/*
 * Dialog button handler that takes no action, so a click has no effect beyond the dialog closing.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class DisplayMapIgnoreListener implements DialogInterface.OnClickListener {
	final DisplayMap map;
	
	DisplayMapIgnoreListener(DisplayMap map) {
		this.map = map;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//Do nothing...just dismiss.
	}
	
}
