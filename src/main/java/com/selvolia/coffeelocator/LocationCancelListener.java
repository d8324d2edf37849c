/*
 * When the location dialog is cancelled, stops the activity's locationListener from receiving
 * updates, resets the info text to a prompt, and logs an event that names tempLocationMethod.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

// Cancel dialog prematurely.
final class LocationCancelListener implements DialogInterface.OnCancelListener {
	final MainActivity activity;
	
	public LocationCancelListener (MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		if ((this.activity.locationManager != null) && (this.activity.locationListener != null)) {
			this.activity.locationManager.removeUpdates(this.activity.locationListener);
		}
		
		// A non-empty shopNames means earlier results are still held, so the user is asked to pick
		// a shop. Null or empty falls back to the tap-refresh prompt.
		if ((this.activity.shopNames != null) && (this.activity.shopNames.length > 0)) {
			this.activity.setInfoText(this.activity.getString(StringResources.select_shop));
		} else {
			this.activity.infoText.setText(this.activity.getString(StringResources.tap_refresh));
		}
		
		this.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Cancelled getting location via " + this.activity.tempLocationMethod).build());
	}
}
