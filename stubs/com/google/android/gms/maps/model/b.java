package com.google.android.gms.maps.model;

/** Stand-in for the marker icon factory. */
public final class b {
	private b() {
	}

	/** An icon from a drawable resource. */
	public static a a(int resourceId) {
		return new a(resourceId);
	}
}
