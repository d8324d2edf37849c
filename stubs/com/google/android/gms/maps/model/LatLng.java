package com.google.android.gms.maps.model;

/** Stand-in for a map position: b is the latitude and c_3 the longitude. */
public final class LatLng {
	public final double b;
	public final double c_3;

	public LatLng(double latitude, double longitude) {
		this.b = latitude;
		this.c_3 = longitude;
	}

	@Override
	public String toString() {
		return "(" + b + "," + c_3 + ")";
	}
}
