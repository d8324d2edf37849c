package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class DisplayMapReloadClickListener implements DialogInterface.OnClickListener {
	final DisplayMap map;
	
	DisplayMapReloadClickListener(DisplayMap map) {
		this.map = map;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retries by requesting directions to the next stop again.
		this.map.getDirectionsToNextStop();
	}
}
