package com.google.android.gms.maps.model;

/** Stand-in for a marker on the map, kept as plain state. */
public final class d {
	public final a icon;
	public boolean infoWindowShown;
	private final LatLng position;
	private final String title;
	private final String snippet;

	public d(MarkerOptions options) {
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
		this.icon = options.icon;
	}

	/** The position. */
	public LatLng a() {
		return position;
	}

	/** The title. */
	public String b() {
		return title;
	}

	/** The snippet. */
	public String c() {
		return snippet;
	}

	/** Shows its info window. */
	public void d() {
		infoWindowShown = true;
	}
}
