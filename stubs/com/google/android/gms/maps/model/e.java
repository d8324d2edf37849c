package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for a polyline on the map: its points, and whether it was removed. */
public final class e {
	public final List<LatLng> points;
	public boolean removed;

	public e(PolylineOptions options) {
		this.points = options.points;
	}

	/** Removes it. */
	public void a() {
		removed = true;
	}
}
