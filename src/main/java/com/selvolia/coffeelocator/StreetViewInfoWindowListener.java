/*
 * Handles a tap on a marker's info window. It sends a button-press event through the DisplayMap's
 * tracker first, then calls launchStreetView on the map, so the event is logged before the launch
 * is attempted.
 */
package com.selvolia.coffeelocator;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class StreetViewInfoWindowListener implements GoogleMap.OnInfoWindowClickListener {
	final DisplayMap map;

	StreetViewInfoWindowListener(DisplayMap map) {
		this.map = map;
	}

	@Override
	public final void onInfoWindowClick(Marker marker) {
		this.map.tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Pressed Marker Info Window, Displaying Street View").build());
		map.launchStreetView();
	}
}
