package com.google.android.gms.ads;

/** Stand-in for the ad listener: c() is the ad being closed. */
public abstract class AdListener {
	public void a() {
	}

	public void c() {
	}
}
