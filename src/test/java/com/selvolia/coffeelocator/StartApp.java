/*
 * Runs the app's opening sequence once and prints each step. It starts an HTTP server through
 * AppDriver.startPlaces, launches MainActivity, prints the first alert, enables the network
 * provider, and presses the alert's positive button. It then delivers one network fix and prints
 * the screen again once the progress dialog has closed. The server is stopped in finally,
 * whichever step fails.
 */
package com.selvolia.coffeelocator;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start, outside the normal test run: runs the app under Robolectric as a phone
 * would, with the places stand-in on the sample file, and prints what it shows.
 * mvn -B -q test -Dtest=StartApp -Dlat=43.6532 -Dlng=-79.3832
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// A value that isn't a number throws NumberFormatException here, before any server is
		// started.
		double lat = Double.parseDouble(System.getProperty("lat", "43.6532"));
		double lng = Double.parseDouble(System.getProperty("lng", "-79.3832"));
		HttpServer places = AppDriver.startPlaces(AppDriver.SAMPLE);
		try {
			System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
			MainActivity activity = AppDriver.launch().get();
			System.out.println("Activity: " + activity.getClass().getName());
			AlertDialog eula = AppDriver.latestAlert();
			print(eula);
			System.out.println("Pressing " + eula.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			AppDriver.enableProvider(LocationManager.NETWORK_PROVIDER, true);
			AppDriver.click(eula, AlertDialog.BUTTON_POSITIVE);
			print(AppDriver.latestDialog());
			screen(activity);
			System.out.println("Fix at " + lat + "," + lng);
			AppDriver.deliverFix(LocationManager.NETWORK_PROVIDER, lat, lng);
			// Blocks until progressDialog has closed, so the screen below is printed after the
			// dialog is gone.
			AppDriver.waitFor(() -> !activity.progressDialog.isShowing());
			// Printed only while still showing, so a dialog that has already closed is not
			// printed.
			if (AppDriver.latestDialog().isShowing()) {
				print(AppDriver.latestDialog());
			}
			screen(activity);
		} finally {
			// Delay 0 stops the server at once; being in finally, this runs even when a step above
			// throws.
			places.stop(0);
		}
	}

	private static void print(Dialog dialog) {
		// Throws ClassCastException when the dialog passed in is not an AlertDialog.
		ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
		System.out.println("Dialog: " + shadow.getTitle());
		System.out.println(shadow.getMessage());
	}

	private static void screen(MainActivity activity) {
		System.out.println("Screen: " + ((TextView) activity.findViewById(IdResources.info_text)).getText());
		LinearLayout shops = (LinearLayout) activity.findViewById(IdResources.linearlayout);
		for (int i = 0; i < shops.getChildCount(); i++) {
			// Every child must be a Button; line breaks in its text become " | " so each shop
			// prints on one line.
			System.out.println("[" + ((Button) shops.getChildAt(i)).getText().toString().replace("\n", " | ") + "]");
		}
	}
}
