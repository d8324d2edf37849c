package com.google.android.gms.maps;

/** Stand-in for the info-window click listener. */
public interface f {
	void a();
}
