package com.google.android.gms.ads;

/** Stand-in for the ad request builder. */
public final class c_2 {
	public AdRequest a() {
		return new AdRequest();
	}
}
