/*
 * When the shop dialog is cancelled, cancels the task in the activity's task fragment, restores a
 * prompt in the info text and logs the cancellation to analytics.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

// Cancel the dialog before it finishes
final class ShopCancelListener implements DialogInterface.OnCancelListener {
	final MainActivity activity;
	
	ShopCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		this.activity.taskFragment.cancelTask();
		
		// The select-shop prompt is kept when earlier shop names remain. Otherwise the user is
		// asked to refresh.
		if ((this.activity.shopNames != null) && (this.activity.shopNames.length > 0)) {
			this.activity.setInfoText(this.activity.getString(StringResources.select_shop));
		} else {
			this.activity.infoText.setText(this.activity.getString(StringResources.tap_refresh));
		}
		
		this.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Cancelled getting shop locations").build());
	}
}
