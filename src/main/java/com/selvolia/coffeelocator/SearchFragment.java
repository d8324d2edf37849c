package com.selvolia.coffeelocator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * This Fragment manages a single background task.
 */
public class SearchFragment extends Fragment {
	static final String TAG = SearchFragment.class.getSimpleName();
	SearchCallbacks callbacks;
	/**
	 * True from startSearch until the task completes, is cancelled, or cancelTask runs; while
	 * true, further searches are ignored.
	 */
	boolean running;
	SearchTask task;

	/**
	 * Marks the task as no longer running.
	 */
	final void updateExecutionStatus() {
		running = false;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Call the parent and then confirm that the activity implements the
	 * callback interface.
	 */
	@Override public final void onAttach(final Activity activity) {
		super.onAttach(activity);

		// Failing here means callbacks is always set while the fragment is attached to an
		// activity.
		if (activity instanceof SearchCallbacks) {
			callbacks = (SearchCallbacks)activity;
		} else {
			throw new IllegalStateException(
					"Activity must implement the TaskCallbacks interface.");
		}
	}

	/** {@inheritDoc} */
	@Override public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	/**
	 * Cancel any currently running tasks.
	 */
	public final void cancelTask() {
		if (running) {
			// cancel(true) may interrupt the background thread; the reference is dropped so a
			// later search builds a fresh task.
			task.cancel(true);
			task = null;
			running = false;
		}
	}

	/** Start the task, if not already running.
	 *
	 * @param coordinates the four coordinates handed to the search
	 */
	public final void startSearch(final double[] coordinates) {
		if (!running) {
			task = new SearchTask(this);
			// The coordinates go in as one array, and the task reads its first four entries.
			task.execute(coordinates);
			running = true;
		}
	}

	/** 
	 * {@inheritDoc}
	 *
	 * Cancel the task if it's running.
	 */
	@Override public final void onDetach() {
		super.onDetach();
		cancelTask();
	}
}
