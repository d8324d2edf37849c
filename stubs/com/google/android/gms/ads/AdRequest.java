package com.google.android.gms.ads;

/** Stand-in for an ad request. There is no ad network here. */
public final class AdRequest {
	AdRequest() {
	}
}
