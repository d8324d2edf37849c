package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the camera update factory. */
public final class b {
	private b() {
	}

	public static a a(LatLng target, float zoom) {
		return new a(target, zoom);
	}

	public static a a(LatLng target) {
		return new a(target, null);
	}
}
