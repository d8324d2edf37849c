package com.google.android.gms.maps.model;

/** Stand-in for a marker on the map, kept as plain state. */
public final class Marker {
	public final BitmapDescriptor icon;
	public boolean infoWindowShown;
	private final LatLng position;
	private final String title;
	private final String snippet;

	public Marker(MarkerOptions options) {
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
		this.icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	/**
	 * Only records a flag; Play Services draws the info window.
	 */
	public void showInfoWindow() {
		infoWindowShown = true;
	}
}
