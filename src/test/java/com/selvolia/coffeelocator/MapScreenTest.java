/*
 * Tests DisplayMap as MainActivity opens it. mainWithShops writes a cafes file, serves it,
 * launches, accepts the EULA and sets the location to 43.66, -79.38. press clicks a list button
 * and returns the DisplayMap intent it started, which open turns into a running activity. Markers,
 * camera and polylines are read from fields on the fragment's GoogleMap. Directions come from the
 * same places server. holdRequest aims the URL at a socket that accepts but never answers, to test
 * cancelling and rotating mid-request. The fields main and screen keep the controllers, so a test
 * can pause and resume the list or rotate the map.
 */
package com.selvolia.coffeelocator;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.selvolia.coffeelocator.AppDriver.*;
import static com.selvolia.coffeelocator.IdResources.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** The map screen as MainActivity opens it, against the maps, ads and places stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
	/**
	 * The same property that AppDriver.startPlaces sets.
	 */
	private static final String URL = "coffeelocator.places.url";
	/** 0.01 degrees south and 0.02 north of the user: Tim Hortons is 1112 m away, 1.11 km or 0.69 mi. */
	private static final String CAFES = "Tim Hortons|1 Bay St|43.65|-79.38|4|true\nSecond Cup|2 King St|43.68|-79.38||false\n";
	/**
	 * TIM is the info text shown once that shop is selected. BOTH is its distance in the default
	 * both-units form: 1.11 km / 1.609 ≈ 0.69 mi.
	 */
	private static final String TIM = "Tim Hortons, 1 Bay St", BOTH = "0.69 mi/1.11 km";

	private HttpServer places;
	private Path cafesFile;
	/**
	 * Kept so tests can pause and resume the list screen to reload its ad.
	 */
	private ActivityController<MainActivity> main;
	/**
	 * Replaced on each open and each rotation, so it always holds the current map activity.
	 */
	private ActivityController<DisplayMap> screen;

	@After
	public void tearDown() {
		// Null when a test has stopped the server itself and cleared this field.
		if (places != null) {
			places.stop(0);
		}
		System.clearProperty(URL);
	}

	@Test
	public void mapOpensWithAllShopsOrOneShopAndEveryOtherOpeningShowsTheInterstitial() throws Exception {
		MainActivity m = mainWithShops(CAFES);
		Intent all = press(m.findViewById(display_map_button));
		// First come the user's latitude and longitude, then one array per shop field. The last
		// array is all true because both shops list an open state.
		assertEquals("[43.66][-79.38][[Tim Hortons, Second Cup]][[1 Bay St, 2 King St]][[43.65, 43.68]][[-79.38, -79.38]]"
				+ "[[true, false]][[true, true]]", extras(all));
		DisplayMap map = open(all);
		assertEquals(2, map(map).markers.size());
		// When every shop is shown, the camera centres on the user at zoom 13.5.
		assertEquals("(43.66,-79.38) 13.5", camera(map));
		assertEquals(s(R.string.tap_marker), info(map));
		// Directions stay disabled until a marker is selected.
		assertFalse(map.findViewById(get_directions_button).isEnabled());

		// Back on the list, the ad loaded on resume is shown before the next map, not before the one after.
		main.pause().resume();
		// View id 1 is the farther shop's list button, so the intent carries one-element arrays.
		Intent one = press(m.findViewById(1));
		// Once the interstitial has been shown it no longer reports itself as loaded.
		assertFalse("the interstitial was shown", adLoaded(m));
		assertEquals("[43.66][-79.38][[Second Cup]][[2 King St]][[43.68]][[-79.38]][[false]][[true]]", extras(one));
		map = open(one);
		assertEquals(1, map(map).markers.size());
		assertSelected(map, "Second Cup (closed), 2 King St");
		assertEquals("(43.68,-79.38) 13.5", camera(map));
		// With a single shop, that shop is preselected: its info window opens and the camera
		// centres on it.
		assertTrue(map(map).markers.get(0).infoWindowShown);

		main.pause().resume();
		press(m.findViewById(display_map_button));
		// The ad is shown on every other map press only: skipped here, shown again on the next
		// one.
		assertTrue("no interstitial this time", adLoaded(m));
		main.pause().resume();
		press(m.findViewById(display_map_button));
		assertFalse("the interstitial again", adLoaded(m));
	}

	@Test
	public void markersCarryNameClosedNoteAddressAndBrandIcon() throws Exception {
		// Each entry is a shop name followed by the drawable base name its marker icon should use.
		// Two names share the generic icon.
		String[] cafes = ("Starbucks Reserve=starbucks;Dumb Starbucks=generic_coffee;McCafe=mcdonalds;Tim Horton's=tim_hortons;"
				+ "Coffee Time=coffee_time;Second Cup=second_cup;Country Style Donuts=country_style;Bakers Dozen Donuts=bakers_dozen;"
				+ "Robin's Donuts=robins_donuts;Caff\u00e8 Nero=caffe_nero;Caribou Coffee=caribou_coffee;"
				+ "Coffee Bean & Tea Leaf=coffee_bean_and_tea;Costa Coffee=costa_coffee;Dunkin' Donuts=dunkin_donuts;"
				+ "Gloria Jean's=gloria_jeans;Krispy Kreme=krispy_kreme;Panera Bread=panera_bread;Peets=peets;"
				+ "Seattle's Best Coffee=seattles_best_coffee;Corner Cafe=generic_coffee").split(";");
		StringBuilder file = new StringBuilder();
		for (int i = 0; i < cafes.length; i++) {
			// Odd ones closed, except every third, whose open state is unknown.
			file.append(name(cafes[i])).append("|Addr ").append(i).append('|').append(43.641 + i * 0.001).append("|-79.38||")
					.append(i % 3 == 2 ? "" : String.valueOf(i % 2 == 0)).append('\n');
		}
		GoogleMap map = map(open(press(mainWithShops(file.toString()).findViewById(display_map_button))));
		assertEquals(cafes.length, map.markers.size());
		for (Marker marker : map.markers) {
			// Each snippet is "Addr <i>", so the text after its first five characters is the
			// shop's index.
			int i = Integer.parseInt(marker.getSnippet().substring(5));
			// Only a known-closed shop gets the closed note, so i=5 has it and i=2 does not.
			assertEquals(name(cafes[i]) + (i % 3 != 2 && i % 2 == 1 ? " " + s(R.string.closed_note) : ""), marker.getTitle());
			assertEquals(43.641 + i * 0.001, marker.getPosition().latitude, 1e-9);
			// Reads the R.drawable field named after the icon plus "_icon" and compares its value
			// with the marker's resource id.
			int icon = R.drawable.class.getField(cafes[i].split("=")[1] + "_icon").getInt(null);
			assertEquals(cafes[i], icon, marker.icon.resourceId);
		}
	}

	@Test
	public void markerTapSelectsShopAndDropsTheRouteToAnother() throws Exception {
		DisplayMap map = openAll();
		// Tapping selects the shop and moves the camera to it.
		tap(map, "Tim Hortons");
		assertSelected(map, TIM);
		assertEquals("(43.65,-79.38) 13.5", camera(map));

		// Accepting the directions dialog leaves the route drawn as a polyline.
		click(directions(map), BUTTON_POSITIVE);
		Polyline route = map(map).polylines.get(0);
		tap(map, "Tim Hortons");
		assertFalse("the same shop keeps its route", route.removed);
		// Selecting a different shop removes the earlier route.
		tap(map, "Second Cup");
		assertSelected(map, "Second Cup (closed), 2 King St");
		assertTrue(route.removed);
	}

	@Test
	public void directionsShowDistanceStepsAndRouteAndAreReusedForTheSameShop() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		button(map, get_directions_button);
		// A progress dialog shows while the request runs.
		assertTrue(latestDialog() instanceof ProgressDialog && latestDialog().isShowing());
		AlertDialog dialog = awaitDialog();
		assertEquals(s(R.string.directions_title) + " " + s(R.string.to) + ": " + TIM, shadowOf(dialog).getTitle().toString());
		assertEquals(steps(BOTH), message(dialog));
		// The neutral button opens the route in Google Maps, and it is visible only on success.
		assertEquals(View.VISIBLE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
		assertEquals(1, map(map).polylines.size());
		// The route runs from the user's position to the shop.
		assertEquals("[(43.66,-79.38), (43.65,-79.38)]", map(map).polylines.get(0).points.toString());
		click(dialog, BUTTON_POSITIVE);

		// Directions for the same shop come back from a cache, so the server is not needed again.
		places.stop(0); // a new request would fail now
		places = null;
		button(map, get_directions_button);
		idle();
		// No progress dialog appears, because nothing is requested.
		assertFalse(latestDialog() instanceof ProgressDialog);
		assertEquals(steps(BOTH), message(latestAlert()));
	}

	@Test
	public void failedDirectionsShowNoRouteNorMapButtonAndAreAskedAgain() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		places.stop(0);
		AlertDialog dialog = directions(map);
		assertEquals(s(R.string.cannot_access_directions), message(dialog));
		// On failure the neutral button is hidden and no route is drawn.
		assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
		assertTrue(map(map).polylines.isEmpty());
		click(dialog, BUTTON_POSITIVE);

		// startPlaces binds a new port and repoints the URL property. The success that follows
		// shows the failure was not cached.
		places = startPlaces(cafesFile.toString());
		assertEquals(steps(BOTH), message(directions(map)));
	}

	@Test
	public void cancellingTheProgressCancelsTheRequest() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		// Returns the accepted connection, which stays open so the request hangs until this test
		// closes it.
		Socket request = holdRequest(map);
		Dialog progress = latestDialog();
		progress.cancel();
		idle();
		assertFalse(progress.isShowing());
		request.close(); // the cancelled request now fails, and that answer must not be shown
		// Asked again before that answer arrives: it must neither close the new progress nor end the new request.
		Socket again = holdRequest(map);
		idle();
		// The newer progress dialog is still up after the first request's late end has been
		// delivered.
		assertTrue(latestDialog().isShowing());
		assertTrue(map.taskFragment.running);
		again.close();
		// Closing the held connection makes the new request fail, and this waits for its error
		// dialog.
		awaitDialog();

		// holdRequest left the property on its closed gate, so it is pointed back at the live
		// server.
		System.setProperty(URL, "http://127.0.0.1:" + places.getAddress().getPort());
		assertEquals(steps(BOTH), message(directions(map)));
	}

	@Test
	public void showGoogleMapOpensDirectionsInMapsThenAnyViewerThenOffersTheInstall() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		click(directions(map), BUTTON_POSITIVE);
		fallbacks(map, () -> {
			button(map, get_directions_button); // the saved directions, at once
			click(latestAlert(), BUTTON_NEUTRAL);
		}, "com.google.android.apps.maps/com.google.android.maps.MapsActivity",
				"http://maps.google.com/maps?saddr=43.66,-79.38&daddr=43.65,-79.38", s(R.string.google_maps));
	}

	@Test
	public void streetViewButtonAndInfoWindowOpenStreetViewWithTheSameFallbacks() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		// Clicking the info window opens Street View for the shop; activity checking is off, so
		// the intent is simply recorded.
		map(map).infoWindowClickListener.onInfoWindowClick(map(map).markers.get(0));
		assertEquals("google.streetview:cbll=43.65,-79.38", shadowOf(map).getNextStartedActivity().getDataString());
		fallbacks(map, () -> button(map, street_view_button),
				"com.google.android.street/com.google.android.street.MapsActivity", "google.streetview:cbll=43.65,-79.38",
				s(R.string.google_street_view));
	}

	@Test
	public void shareSendsTheSelectedShopThroughAChooser() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		button(map, share_button);
		Intent chooser = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(s(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(s(R.string.share_location_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the share line, the shop's name and address, and the sent-from line.
		assertEquals(s(R.string.share_location) + " " + TIM + ". " + s(R.string.sent_from), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unitChoiceIsStoredAndRebuildsTheDirections() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		click(directions(map), BUTTON_POSITIVE);
		// Indexed by the stored unit position: 0 both, 1 miles only, 2 kilometres only.
		String[] units = { BOTH, "0.69 mi", "1.11 km" };
		for (int unit = 1; unit <= 2; unit++) {
			// clickMenuItem returns true only if the activity handled the item.
			assertTrue(shadowOf(map).clickMenuItem(action_settings));
			idle();
			AlertDialog choice = latestAlert();
			// The dialog opens on the choice stored in the previous pass.
			assertEquals("the stored unit is checked", unit - 1, choice.getListView().getCheckedItemPosition());
			shadowOf(choice).clickOnItem(unit);
			click(choice, BUTTON_POSITIVE);
			assertEquals(unit, map.getSharedPreferences(s(R.string.measurement_unit_preference), DisplayMap.MODE_PRIVATE)
					.getInt(s(R.string.selected_measurement_unit_position), 0));
			// The directions appear straight after idle, with no wait for a request, so the text
			// is rebuilt from the cached result in the new unit.
			button(map, get_directions_button);
			idle();
			assertEquals(steps(units[unit]), message(latestAlert()));
			click(latestAlert(), BUTTON_POSITIVE);
		}
	}

	@Test
	public void rotationRestoresSelectionDirectionsRouteAndDialogs() throws Exception {
		DisplayMap map = openAll();
		tap(map, "Tim Hortons");
		// Leaves the directions dialog open for the rotation to restore.
		directions(map);
		map = rotateScreen();
		assertSelected(map, TIM);
		AlertDialog dialog = latestAlert();
		assertTrue(dialog.isShowing());
		assertEquals(steps(BOTH), message(dialog));
		assertEquals(1, map(map).polylines.size());
		click(dialog, BUTTON_POSITIVE);

		// With nothing installed, the Street View press opens the install dialog, and it stays
		// open through the rotation.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		button(map, street_view_button);
		map = rotateScreen();
		assertEquals("the route, with no dialog open", 1, map(map).polylines.size());
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.street"));
		// A store is registered after rotation, and Yes on the restored dialog then opens its
		// Street View page.
		installApp(market);
		assertTrue(latestAlert().isShowing());
		click(latestAlert(), BUTTON_POSITIVE);
		// filterEquals compares action, data, type, class and categories, not extras.
		assertTrue(market.filterEquals(shadowOf(map).getNextStartedActivity()));

		tap(map, "Second Cup");
		// Holds the second shop's request, so the rotation happens while the progress dialog is
		// up.
		Socket request = holdRequest(map);
		map = rotateScreen();
		assertTrue(latestDialog() instanceof ProgressDialog && latestDialog().isShowing());
		request.close(); // the held request ends; a new press gets the restored shop's directions
		System.setProperty(URL, "http://127.0.0.1:" + places.getAddress().getPort());
		// The restored selection is the second shop, so the new route's step names it.
		assertTrue(message(directions(map)).contains("Drive to Second Cup"));
	}

	/** Presses with no app (install dialog, Yes: toast), then a store (its page), any viewer, the named app. */
	private void fallbacks(DisplayMap map, Runnable press, String component, String uri, String app) {
		// Makes startActivity throw for intents nothing resolves, so each missing app shows.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName named = ComponentName.unflattenFromString(component);
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// Registered in this order: a store, then any viewer for the URI, then the named app.
		Intent[] apps = { new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + named.getPackageName())), view,
				new Intent(view).setComponent(named) };
		// Step 0, nothing installed: install dialog, Yes gives a toast, nothing starts. Step 1,
		// store only: Yes opens the store page. Step 2: the viewer opens the URI directly. Step 3:
		// the intent names the component.
		for (int step = 0; step < 4; step++) {
			press.run();
			idle();
			Intent started = shadowOf(map).getNextStartedActivity();
			if (step < 2) {
				assertNull(started);
				AlertDialog install = latestAlert();
				assertEquals(s(R.string.feature_requires1) + " " + app + " " + s(R.string.feature_requires2), message(install));
				click(install, BUTTON_POSITIVE);
				started = shadowOf(map).getNextStartedActivity();
				if (step == 0) {
					assertEquals(s(R.string.install_google_play_store_app), ShadowToast.getTextOfLatestToast());
				}
			}
			// At step s ≥ 1 the started intent is the one registered at step s−1.
			assertTrue(step == 0 ? started == null : apps[step - 1].filterEquals(started));
			if (step < 3) {
				installApp(apps[step]);
			}
		}
	}

	private static void installApp(Intent intent) {
		// A minimal ResolveInfo. Registering it makes intents equal to the given one resolve.
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "some.app";
		app.activityInfo.name = "some.app.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
	}

	/** Presses Get Directions with the app pointed at a port that takes the request and holds it. */
	private static Socket holdRequest(DisplayMap map) throws Exception {
		// The gate is closed on return, but the accepted connection stays open until the caller
		// closes it.
		try (ServerSocket gate = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			gate.setSoTimeout(15000);
			System.setProperty(URL, "http://127.0.0.1:" + gate.getLocalPort());
			button(map, get_directions_button);
			// Throws SocketTimeoutException if no request arrives within 15 s.
			return gate.accept();
		}
	}

	private static String name(String cafe) {
		return cafe.split("=")[0];
	}

	private static String steps(String distance) {
		// The expected text for a one-step route, where the total and the single step show the
		// same distance.
		return s(R.string.note_about_directions) + "\n\n" + s(R.string.total_driving_distance) + " " + distance
				+ "\n\n1. Drive to Tim Hortons\n" + s(R.string.driving_distance_to_next_step) + " " + distance + "\n\n";
	}

	private MainActivity mainWithShops(String cafes) throws Exception {
		// Kept so failedDirectionsShowNoRouteNorMapButtonAndAreAskedAgain can restart the server
		// on the same data.
		cafesFile = Files.createTempFile("cafes", ".txt");
		Files.writeString(cafesFile, cafes);
		places = startPlaces(cafesFile.toString());
		enableProvider(LocationManager.NETWORK_PROVIDER, true);
		main = launchAccepted();
		deliverFix(LocationManager.NETWORK_PROVIDER, 43.66, -79.38);
		MainActivity m = main.get();
		// Waits for shop names to appear instead of for the task fragment.
		waitFor(() -> m.shopNames != null);
		return m;
	}

	private DisplayMap openAll() throws Exception {
		return open(press(mainWithShops(CAFES).findViewById(display_map_button)));
	}

	/** Presses a button on the list and returns the DisplayMap intent that it started. */
	private Intent press(View button) {
		button.performClick();
		// Null if the click started nothing, in which case the next line throws.
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(DisplayMap.class.getName(), started.getComponent().getClassName());
		return started;
	}

	/** The extras that openDisplayMap puts: location, names, addresses, latitudes, longitudes, open, open known. */
	private static String extras(Intent i) {
		String out = "";
		for (String key : "currentLatitude currentLongitude shopNameArray shopAddressArray shopLatitudeArray shopLongitudeArray shopOpenArray shopOpenExistsArray".split(" ")) {
			// deepToString of a one-element array brackets each value: a number becomes "[43.66]"
			// and an array "[[a, b]]".
			out += Arrays.deepToString(new Object[] { i.getExtras().get("com.selvolia.coffeelocator." + key) });
		}
		return out;
	}

	private DisplayMap open(Intent intent) {
		// setup runs the whole lifecycle up to resume, and the idle runs anything posted during
		// it.
		screen = Robolectric.buildActivity(DisplayMap.class, intent).setup();
		idle();
		return screen.get();
	}

	/** AppDriver.rotate: state saved before onStop, as for the manifest's target SDK (recreate() saves after). */
	private DisplayMap rotateScreen() {
		screen = rotate(screen);
		return screen.get();
	}

	private static GoogleMap map(DisplayMap map) {
		return ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(IdResources.map)).map;
	}

	private static void tap(DisplayMap map, String name) {
		for (Marker marker : map(map).markers) {
			// Matched by prefix, because closed shops have a note added to their titles. The
			// listener must return true, meaning it consumed the tap.
			if (marker.getTitle().startsWith(name)) {
				assertTrue(map(map).markerClickListener.onMarkerClick(marker));
			}
		}
	}

	private static void button(DisplayMap map, int id) {
		map.findViewById(id).performClick();
	}

	private static AlertDialog directions(DisplayMap map) throws Exception {
		button(map, get_directions_button);
		return awaitDialog();
	}

	private static AlertDialog awaitDialog() throws Exception {
		// The progress dialog counts as an AlertDialog too, so it is excluded before the result is
		// taken as the answer.
		waitFor(() -> !(latestDialog() instanceof ProgressDialog) && latestDialog().isShowing());
		return latestAlert();
	}

	private static void assertSelected(DisplayMap map, String shopInfo) {
		assertEquals(shopInfo, info(map));
		for (int id : new int[] { get_directions_button, share_button, street_view_button }) {
			assertTrue(map.findViewById(id).isEnabled());
		}
	}

	private static String camera(DisplayMap map) {
		// Formats as "(lat,lng) zoom", for example "(43.66,-79.38) 13.5".
		return map(map).camera.target + " " + map(map).camera.zoom;
	}

	private static boolean adLoaded(MainActivity m) throws Exception {
		// Read by reflection because the field is private. isLoaded turns false once the ad has
		// been shown.
		Field ad = MainActivity.class.getDeclaredField("interstitialAd");
		ad.setAccessible(true);
		return ((InterstitialAd) ad.get(m)).isLoaded();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static String info(DisplayMap map) {
		return ((TextView) map.findViewById(shop_info)).getText().toString();
	}

	private static String s(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
