package com.selvolia.coffeelocator;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

final class ShopButtonListener implements View.OnClickListener {
	final MainActivity activity;
	/**
	 * Position of the chosen shop in the activity's parallel shop arrays; all seven arrays must
	 * hold this index.
	 */
	private final int index;

	/**
	 * Instantiates a new shop button listener.
	 *
	 * @param	activity	the activity
	 * @param	index	the index
	 */
	ShopButtonListener(final MainActivity activity, final int index) {
		this.activity = activity;
		this.index = index;
	}

	/**
	 * Replaces every fallback array with a length-1 copy of the chosen shop; e.g. index 2 copies
	 * shopNames[2] into fallbackNames[0] and drops the other shops.
	 */
	@Override public final void onClick(final View view) {
		// Set the arrays to only have one element so that if the user presses
		// a button the shop they selected will be used.
		activity.fallbackLatitudes = new double[1];
		activity.fallbackLongitudes = new double[1];
		activity.fallbackNames = new String[1];
		activity.fallbackAddresses = new String[1];
		activity.fallbackDistancesKm = new double[1];
		activity.fallbackOpen = new boolean[1];
		activity.fallbackOpenExists = new boolean[1];

		// Populate the single element arrays
		activity.fallbackLatitudes[0] = activity.shopLatitudes[index];
		activity.fallbackLongitudes[0] = activity.shopLongitudes[index];
		activity.fallbackNames[0] = activity.shopNames[index];
		activity.fallbackAddresses[0] = activity.shopAddresses[index];
		activity.fallbackDistancesKm[0] = activity.shopDistancesKm[index];
		activity.fallbackOpen[0] = activity.shopOpen[index];
		activity.fallbackOpenExists[0] = activity.shopOpenExists[index];

		// Clear the display map flag
		activity.displayMapButtonPressed = false;

		// Analytics
		activity.tracker.send(
				new HitBuilders.EventBuilder().setCategory("Button Press")
				.setAction("Pressed Shop Button")
				.setLabel("Pressed Shop Button: "
						+ activity.fallbackNames[0] + " "
						+ activity.fallbackAddresses[0] + " "
						+ activity.fallbackDistancesKm[0] + "km")
						.build());

		// Open the map for the selected shop
		activity.openMap();
	}
}
