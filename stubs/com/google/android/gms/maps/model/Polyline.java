package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for a polyline on the map: its points, and whether it was removed. */
public final class Polyline {
	public final List<LatLng> points;
	public boolean removed;

	public Polyline(PolylineOptions options) {
		this.points = options.points;
	}

	public void remove() {
		removed = true;
	}
}
