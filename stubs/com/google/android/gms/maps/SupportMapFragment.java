package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the map fragment that a layout declares. Its view is a blank view, and each view
 * gets a new map, kept as plain state (see GoogleMap).
 */
public class SupportMapFragment extends Fragment {
	public GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map = new GoogleMap();
		return new View(inflater.getContext());
	}

	/** Hands the map to the callback on the main thread, after this call returns. */
	public void getMapAsync(final OnMapReadyCallback callback) {
		// No main-thread check here; the real getMapAsync throws IllegalStateException off the
		// main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (map == null) {
					map = new GoogleMap();
				}
				callback.onMapReady(map);
			}
		});
	}
}
