package com.google.android.gms.ads;

/** Stand-in for an ad request. There is no ad network here. */
public final class AdRequest {
	AdRequest() {
	}

	/** Stand-in for the ad request builder. */
	public static final class Builder {
		public AdRequest build() {
			// Empty here; the real builder also sets keywords and test devices.
			return new AdRequest();
		}
	}
}
