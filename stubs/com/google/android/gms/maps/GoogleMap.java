package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map. Nothing is drawn: markers, polylines, camera and listeners are kept as
 * plain state that a run can read.
 */
public final class GoogleMap {
	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<Polyline> polylines = new ArrayList<Polyline>();
	public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
	public OnInfoWindowClickListener infoWindowClickListener;
	public OnMarkerClickListener markerClickListener;

	/** Stand-in for the info-window click listener. */
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	/** Stand-in for the marker click listener. */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		// Only stored; nothing here calls the listeners, which the real map calls on taps.
		infoWindowClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options);
		polylines.add(polyline);
		return polyline;
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom);
	}

	/** Animates the camera; with nothing drawn, it ends where a move would. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	/** A display setting; nothing to show in a stand-in. */
	public void b() {
	}

	/** A display setting; nothing to show in a stand-in. */
	public void c() {
	}

	public UiSettings getUiSettings() {
		// A new object on each call, tied to no map; the real one changes this map's controls.
		return new UiSettings();
	}
}
