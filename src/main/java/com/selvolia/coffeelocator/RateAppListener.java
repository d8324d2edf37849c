package com.selvolia.coffeelocator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

final class RateAppListener implements View.OnClickListener {
	final MainActivity activity;
	/** The editor, can be null. */
	private final SharedPreferences.Editor editor;

	/**
	 * Instantiates a new rate app listener.
	 *
	 * @param	activity	the activity
	 * @param	editor	the editor
	 */
	RateAppListener(final MainActivity activity,
			final SharedPreferences.Editor editor) {
		this.activity = activity;
		// A null editor skips storing the flag; dismissal, count reset, analytics and the store
		// launch still run.
		this.editor = editor;
	}

	@Override public final void onClick(final View view) {
		// Save a value in the preferences that could be used to prevent the
		// rating option box from appearing again
		if (editor != null) {
			editor.putBoolean("dont_show_again", true);
			editor.commit();
		}

		activity.rateDialog.dismiss();
		// All three rating buttons reset the counts, so they start over whichever choice is made.
		activity.resetCounts();

		activity.tracker.send(
				new HitBuilders.EventBuilder().setCategory("Button Press")
				.setAction("Pressed Option to Rate The App").build());

		// Launch the location of the application page in the Play Store
		try {
			activity.context.startActivity(new Intent(
					"android.intent.action.VIEW",
					Uri.parse("market://details?id=com.example.coffeelocatorfree")));
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(activity.context, activity.getString(StringResources.install_google_play_store_app), Toast.LENGTH_LONG).show();

			activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Error").setAction("Market not installed.").build());
		}
	}
}
