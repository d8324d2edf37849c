package com.google.android.gms.maps.model;

/** Stand-in for the camera position: target and zoom (c_3). */
public final class CameraPosition {
	public final LatLng target;
	public final float c_3;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.c_3 = zoom;
	}
}
