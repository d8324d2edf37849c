/*
 * Drives the app under Robolectric for the screen tests. startPlaces serves a cafes file from a
 * local HTTP server and publishes its URL in a system property. launch and launchAccepted bring up
 * the launcher activity with location permissions granted, and enableProvider and deliverFix act
 * on the shadow LocationManager. Nearly every step ends in idle, so work posted to the main looper
 * has run before the caller asserts. waitFor bridges to real background threads by sleeping and
 * idling in turn until a condition holds.
 */
package com.selvolia.coffeelocator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import placesserver.PlacesServer;

/** Drives the app as a user would: launch, the EULA, location fixes, dialogs. */
final class AppDriver {
	/**
	 * A relative path, resolved by Paths.get against the process working directory.
	 */
	static final String SAMPLE = "stubs/placesserver/toronto-cafes.txt";

	private AppDriver() {
	}

	/** Starts the places stand-in on a free loopback port and points the app at it. */
	static HttpServer startPlaces(String cafesFile) throws Exception {
		// Port 0 lets the OS choose any free port, and the bound port is read back from the
		// server's address on the next line.
		HttpServer server = PlacesServer.start(0, Paths.get(cafesFile));
		// The property stays set for the rest of the JVM until a caller clears it, so later tests
		// inherit this URL unless their teardown clears it.
		System.setProperty("coffeelocator.places.url", "http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}

	/** Launches the activity that the manifest's launcher intent names, up to onResume. */
	@SuppressWarnings("unchecked")
	static ActivityController<MainActivity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, so permission checks made during setup already
		// pass.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		// Resolving through the launcher intent exercises the manifest; if no launcher activity is
		// declared, launch is null and the next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast is unchecked, so a manifest naming some other class only fails once a caller
		// uses the result as a MainActivity.
		Class<MainActivity> main = (Class<MainActivity>) Class.forName(launch.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(main, launch).setup();
		// Runs whatever startup posted to the main looper, so the caller sees any dialog it shows.
		idle();
		return controller;
	}

	/** Launches and presses Accept on the EULA dialog. */
	static ActivityController<MainActivity> launchAccepted() throws Exception {
		ActivityController<MainActivity> controller = launch();
		// Takes the newest dialog to be the EULA, so the preferences must not already record
		// acceptance, or a different dialog gets clicked.
		click(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		return controller;
	}

	/**
	 * Re-creates the activity as a rotation does for this target SDK: the state is saved before
	 * onStop, and a new instance is created from it.
	 */
	static <T extends android.app.Activity> ActivityController<T> rotate(ActivityController<T> controller) {
		android.os.Bundle state = new android.os.Bundle();
		// The old instance is destroyed here, and the bundle filled by saveInstanceState is the
		// only state passed to the new one.
		controller.pause().saveInstanceState(state).stop().destroy();
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) controller.get().getClass();
		// The same launch intent is reused. setup(state) hands the bundle to the new instance's
		// create and restore calls.
		ActivityController<T> recreated = Robolectric.buildActivity(type, controller.getIntent()).setup(state);
		idle();
		return recreated;
	}

	static void enableProvider(String provider, boolean enabled) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// Changes only what the shadow reports as enabled, which decides which provider the
		// activity can request.
		shadowOf(lm).setProviderEnabled(provider, enabled);
	}

	/** Delivers one fix from the provider that the activity asked. */
	static void deliverFix(String provider, double latitude, double longitude) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		// The shadow passes the location to listeners registered for that provider, so callers
		// must name the provider the activity actually requested.
		shadowOf(lm).simulateLocation(location);
		idle();
	}

	static AlertDialog latestAlert() {
		// Throws ClassCastException if the newest dialog is not an AlertDialog, and returns null
		// if no dialog has been shown.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void click(AlertDialog dialog, int which) {
		// getButton returns null for a button the dialog lacks, so asking for an absent button
		// throws here.
		dialog.getButton(which).performClick();
		idle();
	}

	static void idle() {
		// Runs only the tasks already due on the paused main looper. Work on other threads is not
		// waited for.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the background work has made the condition true. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The deadline uses wall-clock time because the awaited work runs on real threads, not on
		// the Robolectric clock.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// The sleep gives background threads time to post their results, and idle then
			// delivers them before the condition is checked again.
			Thread.sleep(20);
			idle();
		}
	}
}
