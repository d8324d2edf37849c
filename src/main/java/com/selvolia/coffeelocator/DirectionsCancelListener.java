/*
 * When the dialog it is attached to is cancelled, sends a "Cancelled Getting Directions" analytics
 * event through the DisplayMap's tracker and then cancels the task held by the map's task
 * fragment.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

final class DirectionsCancelListener implements DialogInterface.OnCancelListener {
	final DisplayMap map;
	
	public DirectionsCancelListener(DisplayMap map) {
		this.map = map;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		map.tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Cancelled Getting Directions").build());
		map.taskFragment.cancelTask();
	}
}
