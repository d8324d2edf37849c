/*
 * Checks first-launch behaviour. Accepting the EULA records the flag in the default preferences
 * and starts the location search, and a later launch skips it. Refusing or backing out finishes
 * the activity without recording anything. The application returns one cached tracker per tracker
 * type.
 */
package com.selvolia.coffeelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void acceptStoresAcceptanceAndStartsLocationSearch() throws Exception {
		// Without an enabled provider the search could not start, and the progress dialog asserted
		// below would not show.
		AppDriver.enableProvider(LocationManager.NETWORK_PROVIDER, true);
		MainActivity activity = AppDriver.launch().get();
		AlertDialog eula = AppDriver.latestAlert();
		assertEquals("Coffee Locator v1.0", shadowOf(eula).getTitle().toString());

		AppDriver.click(eula, AlertDialog.BUTTON_POSITIVE);
		// This key is what later launches read, as the relaunch at the end of this test shows.
		assertTrue(prefs().getBoolean("eula_1", false));
		assertTrue(activity.progressDialog.isShowing());
		assertTrue(activity.infoText.getText().toString().startsWith(activity.getString(StringResources.determining_location)));

		AppDriver.launch();
		// The accepted flag persists within the test, so the second launch's newest dialog is
		// something other than the EULA.
		assertFalse(shadowOf(AppDriver.latestAlert()).getTitle().toString().startsWith("Coffee Locator"));
	}

	@Test
	public void refuseOrBackFinishesAndStoresNothing() throws Exception {
		MainActivity refused = AppDriver.launch().get();
		// The negative button finishes the activity straight away.
		AppDriver.click(AppDriver.latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(refused.isFinishing());

		MainActivity backed = AppDriver.launch().get();
		// cancel() is what the back key does to a dialog, and the idle that follows runs its
		// cancel listener.
		AppDriver.latestAlert().cancel();
		AppDriver.idle();
		assertTrue(backed.isFinishing());
		// Checked once after both paths: neither refusing nor cancelling wrote the key.
		assertFalse(prefs().contains("eula_1"));
	}

	@Test
	public void oneTrackerForEachType() {
		CoffeeLocator app = (CoffeeLocator) RuntimeEnvironment.getApplication();
		Tracker global = app.getTracker(TrackerType.GLOBAL_TRACKER);
		// A second request for the same type returns the very same instance, not a new one.
		assertSame(global, app.getTracker(TrackerType.GLOBAL_TRACKER));
		assertEquals("UA-00000000-1", global.trackingId);
		assertEquals("UA-00000000-2", app.getTracker(TrackerType.ECOMMERCE_TRACKER).trackingId);
		// Different types give different instances.
		assertNotSame(global, app.getTracker(TrackerType.COFFEE_LOCATOR_TRACKER));
	}
}
