package com.selvolia.coffeelocator;

import android.os.AsyncTask;

import com.selvolia.coffeelocator.places.PlaceFinder;

import java.util.ArrayList;

/** Looks up places near a latitude and longitude in the background.
 */
final class NearbySearchTask extends AsyncTask<double[], Void, ArrayList> {
	final NearbyFragment fragment;

	/**
	 * Instantiates a new nearby search task.
	 * 
	 * @param fragment
	 *            the fragment being serviced by this AsyncTask
	 */
	NearbySearchTask(final NearbyFragment fragment) {
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override
	protected final void onCancelled() {
		// No callback is told about cancellation here; only the fragment's running flag is
		// cleared, unless a newer search has replaced this task since.
		if (fragment.task == null || fragment.task == this) {
			fragment.updateExecutionStatus();
		}
	}


	/** {@inheritDoc} */
	@Override
	protected final ArrayList doInBackground(final double[]... params) {
		// Reads only the first array; it must hold at least two values.
		final double latitude = params[0][0];
		final double longitude = params[0][1];
		final PlaceFinder pf = new PlaceFinder();
		// Runs on the background thread; the list returned is handed to onPostExecute on the UI
		// thread.
		return pf.findNearby(latitude, longitude);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * When the task is finished, hand the results to the callbacks and
	 * mark the task as no longer running.
	 */
	@Override
	protected final void onPostExecute(final ArrayList results) {
		fragment.callbacks.onResults(results);
		// Cleared after the callback, so a search requested from onResults is ignored.
		fragment.updateExecutionStatus();
	}

}
