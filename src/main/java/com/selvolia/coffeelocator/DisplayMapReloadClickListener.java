package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class DisplayMapReloadClickListener implements DialogInterface.OnClickListener {
	final DisplayMap map;
	
	DisplayMapReloadClickListener(DisplayMap map) {
		this.map = map;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Opens Google Maps with directions from the user to the selected shop.
		DisplayMap.launchGoogleMaps(this.map);
	}
}
