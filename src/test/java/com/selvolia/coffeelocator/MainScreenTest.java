/*
 * Runs MainActivity end to end on the main screen against the local places server. Before each
 * test, setUp serves the sample file and enables only the network provider. Most tests then
 * launch, accept the EULA, deliver a location and wait until the activity's task fragment stops
 * running before reading the shop buttons, info text and dialogs. Other tests cover the unit
 * dialog, lost connectivity, the rating prompt counters, sharing, the exit dialog and re-creation.
 * tearDown stops the server and clears the URL property, so no test inherits another's server.
 */
package com.selvolia.coffeelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	// Downtown Toronto, in the sample file's city; Montreal has one sample cafe.
	private static final double LAT = 43.6532, LNG = -79.3832;
	private static final double MONTREAL_LAT = 45.5220, MONTREAL_LNG = -73.5800;

	/**
	 * Some tests stop this server partway through to make later requests fail.
	 */
	private HttpServer places;
	private Application app;

	@Before
	public void setUp() throws Exception {
		places = AppDriver.startPlaces(AppDriver.SAMPLE);
		app = RuntimeEnvironment.getApplication();
		// GPS starts disabled, so the first request goes to the network provider unless a test
		// turns GPS on.
		AppDriver.enableProvider(LocationManager.GPS_PROVIDER, false);
		AppDriver.enableProvider(LocationManager.NETWORK_PROVIDER, true);
	}

	@After
	public void tearDown() {
		places.stop(0);
		// Without this, a later test class in the same JVM would aim at a stopped server.
		System.clearProperty("coffeelocator.places.url");
	}

	private String text(int id) {
		return app.getString(id);
	}

	/** Launches, accepts the EULA and waits for the shops found around the fix. */
	private ActivityController<MainActivity> withShops(double lat, double lng) throws Exception {
		ActivityController<MainActivity> controller = AppDriver.launchAccepted();
		AppDriver.deliverFix(LocationManager.NETWORK_PROVIDER, lat, lng);
		waitForSearch(controller.get());
		return controller;
	}

	private static void waitForSearch(MainActivity activity) throws InterruptedException {
		// Relies on running already being true when deliverFix returns, as
		// cancellingRetrievalCancelsSearch asserts. Otherwise this wait could end before the
		// search begins.
		AppDriver.waitFor(() -> !activity.taskFragment.running);
	}

	private static LinearLayout shops(MainActivity activity) {
		// Each shop is a child button of this layout, in the order listed, nearest first.
		return (LinearLayout) activity.findViewById(IdResources.linearlayout);
	}

	private static String shopText(MainActivity activity, int index) {
		return ((Button) shops(activity).getChildAt(index)).getText().toString();
	}

	/**
	 * Depth-first search that returns the first Button whose whole text equals the given text, or
	 * null. It finds dialog and screen buttons that the tests have no id for.
	 */
	private static Button buttonWithText(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = buttonWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void press(MainActivity activity, int buttonId) {
		// Throws NullPointerException if the id is not in the current layout.
		activity.findViewById(buttonId).performClick();
		AppDriver.idle();
	}

	private static int unitPosition() {
		// Returns 0 when nothing is stored. The tests below show 0 as distances in both units
		// ("0.05 mi/0.08 km"), 1 as miles only and 2 as kilometres only.
		return RuntimeEnvironment.getApplication().getSharedPreferences("measurement_unit_preference", 0)
				.getInt("selected_measurement_unit_position", 0);
	}

	@Test
	public void fixListsNearbyShopsNearestFirst() throws Exception {
		ActivityController<MainActivity> controller = AppDriver.launchAccepted();
		MainActivity activity = controller.get();
		AppDriver.deliverFix(LocationManager.NETWORK_PROVIDER, LAT, LNG);
		waitForSearch(activity);

		assertFalse(activity.progressDialog.isShowing());
		// The sample file gives eight shops around this downtown position.
		assertEquals(8, shops(activity).getChildCount());
		// The first button's text is the name, the address, the distance in both units, the open
		// state, and the rating with its suffix, one per line.
		assertEquals("Tim Hortons\n120 Queen St W, Toronto\nApproximate distance: 0.05 mi/0.08 km\n"
				+ text(StringResources.location_is_open) + "\n" + text(StringResources.shop_rating) + " 3.9"
				+ text(StringResources.shop_rating_out_of_five), shopText(activity, 0));
		// The shop at index 2 has no known open state, so it gets the "may be open or closed"
		// line.
		assertTrue(shopText(activity, 2).contains(text(StringResources.location_may_be_open_or_closed)));
		assertTrue(shopText(activity, 4).startsWith("Second Cup"));
		assertTrue(shopText(activity, 4).contains(text(StringResources.location_is_closed)));
		// The shop at index 1 has no rating, so its rating line is left out.
		assertFalse(shopText(activity, 1).contains(text(StringResources.shop_rating)));
		// An open shop's button uses the open-shop drawable as its background.
		assertEquals(DrawableResources.open_shop_button_main,
				shadowOf(shops(activity).getChildAt(0).getBackground()).getCreatedFromResId());
		assertTrue(activity.findViewById(IdResources.display_map_button).isEnabled());
		// The network note is appended because this location came from the network provider. After
		// a GPS location the next test shows it gone.
		assertEquals(text(StringResources.select_shop) + "\n" + text(StringResources.note_about_network),
				activity.infoText.getText().toString());
	}

	@Test
	public void locationUsesCoarseProviderFirstAndFineOnRefresh() throws Exception {
		// GPS is enabled, yet the note below shows that the first search still used the network
		// provider.
		AppDriver.enableProvider(LocationManager.GPS_PROVIDER, true);
		MainActivity activity = withShops(LAT, LNG).get();
		assertTrue(activity.infoText.getText().toString().contains(text(StringResources.note_about_network)));

		// Refresh switches to GPS, as the info text below states.
		press(activity, IdResources.refresh_results_button);
		assertEquals(text(StringResources.determining_location) + " " + text(StringResources.retrieving_shop_info_via_gps),
				activity.infoText.getText().toString());
		AppDriver.deliverFix(LocationManager.GPS_PROVIDER, MONTREAL_LAT, MONTREAL_LNG);
		waitForSearch(activity);
		// Around the GPS position in the other city the sample file has a single shop.
		assertEquals(1, shops(activity).getChildCount());
		assertTrue(shopText(activity, 0).startsWith("Café du Plateau"));
		assertEquals(text(StringResources.select_shop), activity.infoText.getText().toString());
	}

	@Test
	public void noUsableProviderShowsError() throws Exception {
		// GPS was already disabled in setUp, so no provider is left.
		AppDriver.enableProvider(LocationManager.NETWORK_PROVIDER, false);
		AppDriver.launchAccepted();
		assertEquals(text(StringResources.no_location_providers), shadowOf(AppDriver.latestAlert()).getMessage().toString());
	}

	@Test
	public void cancellingLocationStopsUpdatesAndRestoresHint() throws Exception {
		MainActivity activity = AppDriver.launchAccepted().get();
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		activity.progressDialog.cancel();
		AppDriver.idle();
		// Cancelling the progress dialog before any location arrives removes the location
		// listener.
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
		// With no shops yet, the hint falls back to asking the user to tap refresh.
		assertEquals(text(StringResources.tap_refresh), activity.infoText.getText().toString());

		activity = withShops(LAT, LNG).get();
		press(activity, IdResources.refresh_results_button);
		// Cancelling a refresh when shops are already listed brings back the earlier select-shop
		// text, network note included, not the refresh hint.
		activity.progressDialog.cancel();
		AppDriver.idle();
		assertEquals(text(StringResources.select_shop) + "\n" + text(StringResources.note_about_network),
				activity.infoText.getText().toString());
	}

	@Test
	public void searchErrorsShowDialogs() throws Exception {
		// No sample shop lies near (0, 0), so the search ends with the no-shops dialog.
		MainActivity activity = withShops(0, 0).get();
		assertEquals(text(StringResources.no_shops_found), shadowOf(AppDriver.latestAlert()).getMessage().toString());
		// The map button stays disabled when there are no shops to show.
		assertFalse(activity.findViewById(IdResources.display_map_button).isEnabled());

		// With the server stopped, the connection fails and the error dialog shows an empty list.
		places.stop(0);
		activity = withShops(LAT, LNG).get();
		assertEquals(text(StringResources.unable_to_get_shop_info), shadowOf(AppDriver.latestAlert()).getMessage().toString());
		assertEquals(0, shops(activity).getChildCount());
	}

	@Test
	public void cancellingRetrievalCancelsSearch() throws Exception {
		// This socket is bound but never accepted, so the connection completes through the
		// backlog, no reply ever comes, and the request hangs until it is cancelled.
		try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			System.setProperty("coffeelocator.places.url", "http://127.0.0.1:" + silent.getLocalPort());
			MainActivity activity = AppDriver.launchAccepted().get();
			AppDriver.deliverFix(LocationManager.NETWORK_PROVIDER, LAT, LNG);
			// Still running, because the silent server has not answered.
			assertTrue(activity.taskFragment.running);
			assertEquals(text(StringResources.retrieving_shop_info), activity.infoText.getText().toString());
			Dialog progress = activity.progressDialog;
			progress.cancel();
			AppDriver.idle();
			assertFalse(activity.taskFragment.running);
			assertEquals(text(StringResources.tap_refresh), activity.infoText.getText().toString());
			// No dialog has replaced the cancelled progress, so the cancelled request showed no
			// error.
			assertTrue(AppDriver.latestDialog() == progress);

			// Refreshed before the cancelled request ends: its late cancel must not end the new search.
			Socket second;
			// A backlog of 1 with a 15 s accept timeout: accept returns only once the refreshed
			// search has connected, which proves the second request is in flight.
			try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				held.setSoTimeout(15000);
				System.setProperty("coffeelocator.places.url", "http://127.0.0.1:" + held.getLocalPort());
				press(activity, IdResources.refresh_results_button);
				AppDriver.deliverFix(LocationManager.NETWORK_PROVIDER, LAT, LNG);
				// Closing the first server ends the cancelled request's connection while the
				// second search is still live.
				silent.close();
				second = held.accept();
			}
			// Delivers whatever the first request's late end posted to the main thread.
			AppDriver.idle();
			assertTrue(activity.taskFragment.running);
			// Closing the accepted connection makes the second request fail, so the wait below can
			// end.
			second.close();
			waitForSearch(activity);
		}
	}

	@Test
	public void unitDialogStoresChoiceAndRewritesDistances() throws Exception {
		MainActivity activity = withShops(LAT, LNG).get();
		press(activity, IdResources.settings_button);
		AlertDialog dialog = AppDriver.latestAlert();
		// Nothing stored yet, so position 0, both units, is checked.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		// Position 1 keeps only miles, so "0.05 mi" ends its line.
		shadowOf(dialog).clickOnItem(1);
		AppDriver.click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, unitPosition());
		assertTrue(shopText(activity, 0).contains("Approximate distance: 0.05 mi\n"));

		// The options menu item opens the same dialog as the settings button.
		shadowOf(activity).clickMenuItem(IdResources.action_settings);
		AppDriver.idle();
		dialog = AppDriver.latestAlert();
		// The dialog opens on the stored choice, 1.
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		// Position 2 keeps only kilometres.
		shadowOf(dialog).clickOnItem(2);
		AppDriver.click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(shopText(activity, 0).contains("Approximate distance: 0.08 km\n"));

		press(activity, IdResources.settings_button);
		dialog = AppDriver.latestAlert();
		shadowOf(dialog).clickOnItem(0);
		// The negative button discards the pick of 0, so the stored 2 and the km-only text stay.
		AppDriver.click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, unitPosition());
		assertTrue(shopText(activity, 0).contains("Approximate distance: 0.08 km\n"));
	}

	@Test
	public void noNetworkOffersExitOrContinue() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network stands for no connectivity at all.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = AppDriver.launchAccepted().get();
		AlertDialog dialog = AppDriver.latestAlert();
		assertEquals(text(StringResources.no_internet_at_start), shadowOf(dialog).getMessage().toString());
		// The same message appears in the dialog and in the info text.
		assertEquals(text(StringResources.no_internet_at_start), activity.infoText.getText().toString());
		// Positive continues without finishing the activity.
		AppDriver.click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());

		// With connectivity still gone, refresh shows a different message instead of searching.
		press(activity, IdResources.refresh_results_button);
		assertEquals(text(StringResources.cannot_retrieve_shop_info_no_internet),
				shadowOf(AppDriver.latestAlert()).getMessage().toString());

		// A relaunch meets the same dialog. This time the negative button finishes the activity.
		activity = AppDriver.launch().get();
		AppDriver.click(AppDriver.latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogEverySeventhLaunch() throws Exception {
		SharedPreferences rated = app.getSharedPreferences("app_rated", 0);
		// Marks the EULA as accepted, so these launches show the rating prompt instead.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("eula_1", true).commit();
		// With a stored count of 4 the next launch shows no prompt. The launch after it, when the
		// count has reached 5 or more, shows the prompt.
		rated.edit().putLong("launch_count", 4).commit();
		MainActivity activity = AppDriver.launch().get();
		assertNull(activity.rateDialog);

		activity = AppDriver.launch().get();
		assertTrue(activity.rateDialog.isShowing());
		buttonWithText(activity.rateDialog.getWindow().getDecorView(), text(StringResources.remind_me_later)).performClick();
		assertFalse(activity.rateDialog.isShowing());
		// "Remind me later" removes both the count and the first-launch date, which restarts the
		// cycle.
		assertFalse(rated.contains("launch_count"));
		assertFalse(rated.contains("date_first_launch"));

		rated.edit().putLong("launch_count", 5).commit();
		activity = AppDriver.launch().get();
		// "Rate it" opens the store page and sets the never-again flag.
		buttonWithText(activity.rateDialog.getWindow().getDecorView(), text(StringResources.rate_it)).performClick();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id="));
		assertTrue(rated.getBoolean("dont_show_again", false));

		rated.edit().putLong("launch_count", 5).commit();
		// The never-again flag suppresses the prompt even when the count is due.
		assertNull(AppDriver.launch().get().rateDialog);

		// With no store app to open the page, a hint is shown instead.
		rated.edit().putBoolean("dont_show_again", false).putLong("launch_count", 5).commit();
		activity = AppDriver.launch().get();
		// From here on, startActivity throws when nothing resolves the intent, so the app's
		// fallback toast appears.
		shadowOf(app).checkActivities(true);
		buttonWithText(activity.rateDialog.getWindow().getDecorView(), text(StringResources.rate_it)).performClick();
		assertEquals(text(StringResources.install_google_play_store_app), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noThanksNeverAsksAgain() throws Exception {
		SharedPreferences rated = app.getSharedPreferences("app_rated", 0);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("eula_1", true).commit();
		rated.edit().putLong("launch_count", 5).commit();
		MainActivity activity = AppDriver.launch().get();
		// "No thanks" sets the never-again flag and clears the count, like "rate it" but without
		// opening the store.
		buttonWithText(activity.rateDialog.getWindow().getDecorView(), text(StringResources.no_thanks)).performClick();
		assertTrue(rated.getBoolean("dont_show_again", false));
		assertFalse(rated.contains("launch_count"));
	}

	@Test
	public void shareOffersPromoThroughChooser() throws Exception {
		MainActivity activity = AppDriver.launchAccepted().get();
		// Found by its text, since the test holds no id for it.
		Button share = buttonWithText(activity.getWindow().getDecorView(), text(StringResources.share_button_text));
		share.performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the SEND intent it wraps in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text(StringResources.app_promo_subject_line), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text(StringResources.app_promo_content), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backOpensExitDialog() throws Exception {
		MainActivity activity = AppDriver.launchAccepted().get();
		// Calls onKeyDown directly; the activity turns back into an exit dialog instead of
		// finishing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = AppDriver.latestAlert();
		// The neutral button closes the dialog and keeps the activity.
		AppDriver.click(exit, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(activity.isFinishing());

		// With activity checking on, the store intent behind the negative button resolves to
		// nothing, so a toast appears instead.
		shadowOf(app).checkActivities(true);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.click(AppDriver.latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(text(StringResources.install_google_play_store_app), ShadowToast.getTextOfLatestToast());
		// With checking off, started intents are recorded again instead of failing.
		shadowOf(app).checkActivities(false);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.click(AppDriver.latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		// The negative button opens the store page for the pro app.
		assertEquals("market://details?id=com.selvolia.coffeelocatorpro",
				shadowOf(activity).getNextStartedActivity().getDataString());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.click(AppDriver.latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreationKeepsShopsTextAndDialogs() throws Exception {
		ActivityController<MainActivity> controller = withShops(LAT, LNG);
		MainActivity activity = controller.get();
		String info = activity.infoText.getText().toString();
		// Leaves the exit dialog open so the rotation must restore it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The started DisplayMap intent is only recorded; the test stays on the main screen.
		press(activity, IdResources.display_map_button);

		MainActivity recreated = AppDriver.rotate(controller).get();
		assertEquals(8, shops(recreated).getChildCount());
		assertEquals(shopText(activity, 3), shopText(recreated, 3));
		assertEquals(info, recreated.infoText.getText().toString());
		// The exit dialog is shown again on the new instance with its full message.
		assertTrue(AppDriver.latestAlert().isShowing());
		assertEquals(text(StringResources.exit_prompt) + text(StringResources.tell_about_coffee_locator_pro),
				shadowOf(AppDriver.latestAlert()).getMessage().toString());
		// The location survives re-creation, so the map button stays enabled.
		assertNotNull(recreated.currentLocation);
		assertEquals(LAT, recreated.currentLocation.latitude, 1e-9);
		assertTrue(recreated.findViewById(IdResources.display_map_button).isEnabled());
	}
}
