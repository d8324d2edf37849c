package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the map fragment that a layout declares. Its view is a blank view, and each view
 * gets a new map, kept as plain state (see c).
 */
public class SupportMapFragment extends android.support.v4.app.Fragment {
	public c map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map = new c();
		return new View(inflater.getContext());
	}

	/** Hands the map to the callback on the main thread, after this call returns. */
	public void a(final i callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (map == null) {
					map = new c();
				}
				callback.a(map);
			}
		});
	}
}
