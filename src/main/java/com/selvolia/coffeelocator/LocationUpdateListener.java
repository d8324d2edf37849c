package com.selvolia.coffeelocator;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener {
	final MainActivity activity;

	/**
	 * Instantiates a new location update listener.
	 *
	 * @param	activity	the activity
	 */
	LocationUpdateListener(final MainActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public final void onLocationChanged(final Location location) {
		// The progress dialog may not exist, so it is dismissed only when set.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// Each fix replaces any earlier Coordinates object instead of updating it.
		activity.currentLocation=new Coordinates(activity);
		
		activity.currentLocation.latitude = location.getLatitude();
		activity.currentLocation.longitude = location.getLongitude();
		// Unregistering after the first fix makes this one-shot, so retrieveShopInfo runs once for
		// each registration.
		activity.locationManager.removeUpdates(this);
		activity.retrieveShopInfo();
	}

	/** {@inheritDoc} */
	@Override
	public final void onProviderDisabled(final String provider) {
	}

	/** {@inheritDoc} */
	@Override
	public final void onProviderEnabled(final String provider) {
	}

	/** {@inheritDoc} */
	@Override
	public final void onStatusChanged(final String provider, final int status,
			final Bundle extras) {
	}
}
