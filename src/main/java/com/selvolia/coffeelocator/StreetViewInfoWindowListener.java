package com.selvolia.coffeelocator;

final class StreetViewInfoWindowListener implements com.google.android.gms.maps.f {
	final DisplayMap map;

	StreetViewInfoWindowListener(DisplayMap map) {
		this.map = map;
	}

	@Override
	public final void a() {
		this.map.tracker.a((new com.google.android.gms.a.i()).a("Button Press").b("Pressed Marker Info Window, Displaying Street View").a());
		map.launchStreetView();
	}
}
