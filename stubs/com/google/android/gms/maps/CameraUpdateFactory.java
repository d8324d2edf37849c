package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the camera update factory. */
public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	/**
	 * Needs no map initialization here, unlike Play Services.
	 */
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}

	public static CameraUpdate newLatLng(LatLng target) {
		return new CameraUpdate(target, null);
	}
}
