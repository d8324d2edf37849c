package com.google.android.gms.maps;

/** Stand-in for the map's display settings; nothing to show in a stand-in. */
public final class UiSettings {
	public void a() {
	}

	public void b() {
	}
}
