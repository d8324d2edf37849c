/*
 * Click handler for a dialog button that does no work of its own, so a click only lets the dialog
 * close.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class DisplayMapDismissListener implements DialogInterface.OnClickListener {
	final DisplayMap map;
	
	DisplayMapDismissListener(DisplayMap map) {
		this.map = map;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//Do nothing, just dismiss the dialog
	}
	
}
