package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class DirectionsCancelListener implements DialogInterface.OnCancelListener {
	final DisplayMap map;
	
	public DirectionsCancelListener(DisplayMap map) {
		this.map = map;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		map.tracker.a((new com.google.android.gms.a.i()).a("Button Press").b("Cancelled Getting Directions").a());
		// Cancelling the dialog does not stop the directions request, so the task is cancelled
		// here.
		map.taskFragment.cancelTask();
	}
}
