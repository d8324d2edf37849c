package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for an interstitial ad. There is no ad network: loadAd marks the ad loaded, and show()
 * closes it at once through the listener's onAdClosed().
 */
public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Unlike the real ad, loads at once and never calls onAdLoaded.
		loaded = adUnitId != null;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
