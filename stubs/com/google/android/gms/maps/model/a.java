package com.google.android.gms.maps.model;

/** Stand-in for a marker icon: the drawable resource it is made from. */
public final class a {
	public final int resourceId;

	a(int resourceId) {
		this.resourceId = resourceId;
	}
}
