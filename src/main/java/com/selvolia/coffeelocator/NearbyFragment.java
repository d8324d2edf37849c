package com.selvolia.coffeelocator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class NearbyFragment extends Fragment {
	static final String TAG = NearbyFragment.class.getSimpleName();
	NearbyCallbacks callbacks;
	/**
	 * Guards against a second concurrent lookup; cleared by completion, cancellation or
	 * cancelTask.
	 */
	boolean running;
	NearbySearchTask task;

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
	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Throwing here means callbacks is always set while the fragment is attached.
		if (activity instanceof NearbyCallbacks) {
			callbacks = (NearbyCallbacks) activity;
		} else {
			throw new IllegalStateException(
					"Activity must implement the TaskCallbacks interface.");
		}
	}

	/** {@inheritDoc} */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	/**
	 * Cancel any currently running tasks.
	 */
	public final void cancelTask() {
		if (running) {
			// cancel(true) may interrupt the worker thread; the reference is dropped so the next
			// search creates a new task.
			task.cancel(true);
			task = null;
			running = false;
		}
	}


	/** Start the task, if not already running. */
	public final void startSearch(final double latitude, final double longitude) {
		if (!running) {
			task = new NearbySearchTask(this);
			// The two values are packed into one array: index 0 is latitude and index 1 is
			// longitude.
			task.execute(new double[] { latitude, longitude });
			running = true;
		}
	}


	/**
	 * {@inheritDoc}
	 * 
	 * Cancel the task if it's running.
	 */
	@Override
	public final void onDetach() {
		super.onDetach();
		cancelTask();
	}
}
