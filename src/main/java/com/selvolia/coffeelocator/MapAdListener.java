package com.selvolia.coffeelocator;

final class MapAdListener extends com.google.android.gms.ads.AdListener {
	final MainActivity activity;

	/**
	 * Instantiates a new map ad listener.
	 *
	 * @param	activity	the activity
	 */
	MapAdListener(final MainActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override public final void onAdLoaded() {
	}

	/** {@inheritDoc} */
	@Override public final void onAdClosed() {
		// Opens the display map every time this runs, whatever displayMapButtonPressed holds.
		activity.openDisplayMap();
	}
}
