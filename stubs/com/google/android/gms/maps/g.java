package com.google.android.gms.maps;

/** Stand-in for the marker click listener. */
public interface g {
	boolean a(com.google.android.gms.maps.model.d marker);
}
