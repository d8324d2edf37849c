package com.selvolia.coffeelocator;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

final class NoRateListener implements View.OnClickListener {
	final MainActivity activity;
	/** The editor, can be null. */
	private final SharedPreferences.Editor editor;
	/**
	 * Instantiates a new do not rate listener.
	 *
	 * @param	activity	the activity
	 * @param	editor	the editor
	 */
	NoRateListener(final MainActivity activity,
			final SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override public final void onClick(final View view) {
		// Save a value in the preferences that could be used to prevent the
		// rating option box from appearing again
		if (editor != null) {
			editor.putBoolean("dont_show_again", true);
			// commit() writes synchronously; it is the same flag the rate button stores, so
			// declining and rating are saved alike.
			editor.commit();
		}

		activity.rateDialog.dismiss();
		activity.resetCounts();
		activity.tracker.send(
				new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Pressed Option to Not Rate The App")
				.build()
				);
	}
}
