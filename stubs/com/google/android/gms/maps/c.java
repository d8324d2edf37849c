package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map. Nothing is drawn: markers, polylines, camera and listeners are kept as
 * plain state that a run can read.
 */
public final class c {
	public final List<d> markers = new ArrayList<d>();
	public final List<e> polylines = new ArrayList<e>();
	public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
	public f infoWindowClickListener;
	public g markerClickListener;

	public void a(f listener) {
		infoWindowClickListener = listener;
	}

	public void a(g listener) {
		markerClickListener = listener;
	}

	public d a(MarkerOptions options) {
		d marker = new d(options);
		markers.add(marker);
		return marker;
	}

	public e a(PolylineOptions options) {
		e polyline = new e(options);
		polylines.add(polyline);
		return polyline;
	}

	/** Moves the camera. */
	public void a(a update) {
		camera = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.c_3);
	}

	/** Animates the camera; with nothing drawn, it ends where a move would. */
	public void b(a update) {
		a(update);
	}

	/** The camera position. */
	public CameraPosition a() {
		return camera;
	}

	/** A display setting; nothing to show in a stand-in. */
	public void b() {
	}

	/** A display setting; nothing to show in a stand-in. */
	public void c() {
	}

	/** The display settings. */
	public Settings d() {
		return new Settings();
	}

	/** Stand-in for the map's display settings; nothing to show in a stand-in. */
	public static final class Settings {
		public void a() {
		}

		public void b() {
		}
	}
}
