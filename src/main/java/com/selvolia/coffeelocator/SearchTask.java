package com.selvolia.coffeelocator;

import android.os.AsyncTask;

import com.selvolia.coffeelocator.places.PlaceFinder;

import java.util.ArrayList;

/** Runs the four-coordinate place search in the background.
 */
final class SearchTask extends AsyncTask<double[], Void, ArrayList> {
	ArrayList results;
	final SearchFragment fragment;
	
	/** Instantiates a new search task.
	 * 
	 * @param fragment the fragment being serviced by this AsyncTask
	 */
	SearchTask(final SearchFragment fragment) {
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override protected final void onCancelled() {
		// Reports cancellation to the host before the running flag is cleared, unless a newer
		// search has replaced this task since; that search keeps its progress and its flag.
		if (fragment.task == null || fragment.task == this) {
			fragment.callbacks.onSearchCancelled();
			fragment.updateExecutionStatus();
		}
	}

	/** {@inheritDoc} */
	@Override protected final ArrayList doInBackground(
			final double[]... params) {
		results = new ArrayList();

		final PlaceFinder pf = new PlaceFinder();
		// Only the first array is used; it must hold at least four values, passed to getDirections
		// in that order.
		final double[] range = params[0];
		results = pf.getDirections(range[0], range[1], range[2],
				range[3]);
		return results;
	}

	/** {@inheritDoc}
	 * 
	 * <p> When the task is finished, hand the results to the callbacks and
	 * mark the task as no longer running.
	 */
	@Override protected final void onPostExecute(final ArrayList results) {
		fragment.callbacks.onResults(results);
		// Cleared after the callback, so a search started from inside onResults is ignored because
		// running is still true.
		fragment.updateExecutionStatus();
	}
}
