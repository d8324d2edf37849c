package com.selvolia.coffeelocator;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

final class RemindLaterListener implements View.OnClickListener {
	final MainActivity activity;

	/** Instantiates a new "remind later" listener for the rating dialog.
	 * 
	 * @param activity the activity */
	RemindLaterListener(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike the other two rating buttons, this stores no dont_show_again flag; it dismisses,
	 * resets the counts and sends the event.
	 */
	@Override public final void onClick(final View view) {
		activity.rateDialog.dismiss();
		activity.resetCounts();

		activity.tracker.send(
				new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Pressed Option to Remind Later About Rating The App")
				.build()
				);
	}
}
