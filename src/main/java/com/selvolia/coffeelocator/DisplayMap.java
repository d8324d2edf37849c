/*
 * Map screen that gets the user's position and parallel arrays of nearby coffee shops through
 * intent extras, adds a marker for each shop once the map is ready, and lets the user pick one.
 * Picking a marker fills the shop text and the selected coordinates, which the directions, share
 * and Street View buttons then use. getDirectionsBtnClicked starts a search on SearchFragment, and
 * the results come back as a callback to onResults. That callback caches the results by shop text
 * and coordinates, formats them in the saved measurement unit and draws the decoded route.
 * Selection, route and open dialogs survive recreation through onSaveInstanceState and
 * onRestoreInstanceState, and redrawRoute decides whether the polyline is drawn again once the map
 * is available.
 */
package com.selvolia.coffeelocator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DisplayMap extends FragmentActivity implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback, OnUnitSelectedListener,
        SearchCallbacks {
    /**
     * Null until onMapReady runs, so code that draws on the map either checks it or defers the
     * work through redrawRoute.
     */
    private GoogleMap map;
    /**
     * Marker of the first shop; it is used only to select that shop automatically when the list
     * holds exactly one shop.
     */
    private Marker selectedMarker;
    /**
     * Route taken from index 1 of the directions results, in encoded polyline form. It stays null
     * until directions with a route have arrived or been restored.
     */
    private String encodedPoints;
    /**
     * The route line currently on the map. It is replaced on each redraw and removed when another
     * shop is picked or when state is saved.
     */
    private Polyline polyline;
    /**
     * True when a route should be on the map, so onMapReady and onResume draw it again after the
     * polyline was removed or when the map was not ready yet.
     */
    private boolean redrawRoute;
    LatLng currentLocation;
    double currentLatitude;
    double currentLongitude;
    double selectedLatitude;
    double selectedLongitude;
    /**
     * Parallel arrays indexed by shop. onMapReady reads every array at each index below
     * shopLatitudes.length, so each array must be at least that long.
     */
    double[] shopLatitudes;
    double[] shopLongitudes;
    String[] shopNames;
    String[] shopAddresses;
    boolean[] shopOpen;
    boolean[] shopOpenExists;
    private TextView shopInfo;
    boolean initialLoad;
    SearchFragment taskFragment;
    /**
     * Shop text as read back from saved state; it is compared against the tap-marker prompt to
     * tell whether a shop was selected.
     */
    private String shopInfoTextContent;
    private AlertDialog directionsDialog;
    private String directionsText;
    /**
     * Raw directions results: index 0 is the total distance as "km,mi", index 1 is the encoded
     * route, and from index 2 on the entries come in pairs of step text and step distance.
     */
    private String[] directionsArray;
    private AlertDialog downloadDialog;
    /**
     * appName and packageName name the app that the install dialog offers. They are set just
     * before showInstallDialog is called and are saved across recreation.
     */
    String appName;
    String packageName;
    /**
     * Shop text plus ",lat,lng" of the shop whose directions are held, for example "<shop
     * text>,43.6,-79.4". getDirectionsBtnClicked compares against it to decide whether the held
     * directions can be reused.
     */
    private String shopWithSavedDirections;
    private ProgressDialog progressDialog;
    private Button getDirectionsButton;
    private Button shareButton;
    private Button streetViewButton;
    private final float defaultZoom = 13.5f;
    Tracker tracker;

    static void launchGoogleMaps(DisplayMap map) {
        // saddr is the user's position and daddr is the selected shop, so the Maps app opens with
        // a route between them.
        Uri uri = Uri.parse("http://maps.google.com/maps?saddr="
                + map.currentLatitude + "," + map.currentLongitude + "&daddr="
                + map.selectedLatitude + "," + map.selectedLongitude);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // Targets the Maps app directly first. If that activity is absent, the catch retries with
        // an implicit view intent that any handler can take, and only when nothing handles it does
        // the code offer to install the app.
        i.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        map.tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                .setAction("Opening Google Maps App").build());
        try {
            map.startActivity(i);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                map.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // showInstallDialog reads these fields and onSaveInstanceState saves them, so they
                // must be set before the dialog is shown.
                map.appName = map.getString(StringResources.google_maps);
                map.packageName = "com.google.android.apps.maps";
                map.showInstallDialog();
            }
        }
    }

    /**
     * Logs the event, then builds a yes/no dialog whose message puts appName between two string
     * parts. The dialog is kept in downloadDialog so that onSaveInstanceState can record whether
     * it is showing and onStop can dismiss it.
     */
    final void showInstallDialog() {
        tracker.send(new HitBuilders.EventBuilder().setCategory("Alert Displayed").setAction(appName + " not installed.")
                .build());
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setMessage(getString(StringResources.feature_requires1) + " "
                + appName + " " + getString(StringResources.feature_requires2));
        builder.setPositiveButton(getString(StringResources.yes),
                new DisplayMapMarketClickListener(this, this));
        builder.setNegativeButton(getString(StringResources.no),
                new DisplayMapDismissListener(this));
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Opens Street View at the selected shop's coordinates, with the same fallback order as
     * launchGoogleMaps: the explicit app, then any handler, then the install offer.
     */
    final void launchStreetView() {
        String uri = String.format(Locale.ENGLISH, "google.streetview:"
                + "cbll=" + selectedLatitude + "," + selectedLongitude);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        i.setClassName("com.google.android.street",
                "com.google.android.street.MapsActivity");
        try {
            startActivity(i);
        } catch (android.content.ActivityNotFoundException ex) {
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                appName = getString(StringResources.google_street_view);
                packageName = "com.google.android.street";
                showInstallDialog();
            }
        }
    }

    /**
     * Rebuilds directionsText from directionsArray in the unit stored in the measurement
     * preference. Position 0 shows miles then kilometres, 1 shows miles only, and any other value
     * shows kilometres only. With no results the text becomes the cannot-access message, which
     * other methods compare against to detect failure.
     */
    private void buildDirectionsText() {

        SharedPreferences sharedPref = getSharedPreferences(
                getString(StringResources.measurement_unit_preference),
                MODE_PRIVATE);
        int position = sharedPref.getInt(
                getString(StringResources.selected_measurement_unit_position),
                0);
        directionsText = "";
        if (directionsArray == null || directionsArray.length == 0) {
            directionsText = getString(StringResources.cannot_access_directions);
        } else {
            // The first entry holds the total distance in km and mi.
            String[] split = directionsArray[0].split(",");
            // Add a short note about the directions.
            directionsText += getString(StringResources.note_about_directions)
                    + "\n\n";
            // Display the total distance on the line.
            directionsText += getString(StringResources.total_driving_distance)
                    + " ";
            switch (position) {
            case 0:
                // Example: with directionsArray[0] equal to "5.0,3.1" and position 0, this appends
                // "3.1 mi/5.0 km", taking the unit names from the string resources.
                directionsText += split[1] + " "
                        + getString(StringResources.mi) + "/" + split[0] + " "
                        + getString(StringResources.km);
                break;
            case 1:
                directionsText += split[1] + " "
                        + getString(StringResources.mi);
                break;
            default:
                directionsText += split[0] + " "
                        + getString(StringResources.km);
                break;
            }
            directionsText += "\n\n";
            // i numbers the steps and advances for every pair even when a step's text is blank, so
            // the numbering follows positions in the array.
            int i = 1;
            for (int j = 2; j < directionsArray.length; j++) {
                if (directionsArray[j] != null
                        && !directionsArray[j].equalsIgnoreCase("")) {
                    directionsText += i + ". " + directionsArray[j] + "\n";
                }
                i++;
                // Moves j onto the distance entry that belongs to the step text. The loop's own
                // increment then lands on the next step text, so the entries from index 2 are read
                // two at a time.
                j++;
                if (directionsArray[j] != null
                        && !directionsArray[j].equalsIgnoreCase("")) {
                    String[] splitD = directionsArray[j].split(",");
                    directionsText += getString(StringResources.driving_distance_to_next_step)
                            + " ";
                    switch (position) {
                    case 0:
                        directionsText += splitD[1] + " "
                                + getString(StringResources.mi) + "/"
                                + splitD[0] + " "
                                + getString(StringResources.km);
                        break;
                    case 1:
                        directionsText += splitD[1] + " "
                                + getString(StringResources.mi);
                        break;
                    default:
                        directionsText += splitD[0] + " "
                                + getString(StringResources.km);
                        break;
                    }
                    directionsText += "\n\n";
                }
            }
        }
    }

    /**
     * Replaces any existing route line with one built from the decoded points, then sets
     * redrawRoute. onSaveInstanceState stores that flag so the route is drawn again after
     * recreation. map and encodedPoints must both be non-null here.
     */
    private void drawDirectionsRoute() {
        List<LatLng> points = decodePolyline();
        if (polyline != null)
            polyline.remove();
        polyline = map.addPolyline(new PolylineOptions().addAll(points).b().c());
        // Indicate that the map should redraw the route.
        redrawRoute = true;
    }

    /**
     * Decodes encodedPoints in the encoded polyline format. Each coordinate is a delta from the
     * previous point, stored as 5-bit chunks offset by 63, and bit 0x20 marks that more chunks
     * follow. The accumulated values are in units of 1e-5 degrees.
     */
    private List decodePolyline() {
        List poly = new ArrayList();
        int index = 0, len = encodedPoints.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encodedPoints.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Undoes the zigzag sign encoding: an even result of 4 gives +2, and an odd result of
            // 3 gives ~1, which is -2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encodedPoints.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Example: an accumulated lat of 4365000 becomes 43.65 degrees.
            LatLng p = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            poly.add(p);
        }
        return poly;
    }

    /**
     * Shows the directions text under a title naming the selected shop text. When directions
     * exist, it also puts the route on the map and adds a second button handled by
     * DisplayMapReloadClickListener. The failure message gets only the return button.
     */
    private void showDirectionsDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setTitle(
                getString(StringResources.directions_title) + " "
                        + getString(StringResources.to) + ": "
                        + shopInfo.getText()).setMessage(directionsText)
                .setPositiveButton(getString(StringResources.return_to_map),
                        new DisplayMapIgnoreListener(this));
        if (!directionsText
                .equals(getString(StringResources.cannot_access_directions))) {
            // If the map isn't ready yet, flag the route to be drawn later.
            if (map != null) {
                drawDirectionsRoute();
            } else {
                redrawRoute = true;
            }
            builder.setNeutralButton(
                    getString(StringResources.show_google_map),
                    new DisplayMapReloadClickListener(this));
        }
        // Stored so that onSaveInstanceState can record whether it is showing, and so that
        // getDirectionsBtnClicked and onStop can dismiss it.
        directionsDialog = builder.create();
        directionsDialog.show();
    }

    @Override
    public final void onUnitSelected(int index) {
        SharedPreferences sharedPref = getSharedPreferences(
                getString(StringResources.measurement_unit_preference),
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(
                getString(StringResources.selected_measurement_unit_position),
                index);
        // commit writes synchronously, so the value is in place before buildDirectionsText reads
        // it on the next line.
        editor.commit();
        buildDirectionsText();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnInfoWindowClickListener(new StreetViewInfoWindowListener(this));
        final LatLng[] locations = new LatLng[shopLatitudes.length];
        for (int i = 0; i < locations.length; i++) {
            locations[i] = new LatLng(shopLatitudes[i],
                    shopLongitudes[i]);
            String snippet = shopNames[i];
            // shopOpen is only read where shopOpenExists is true; shops without opening data get
            // no note.
            if (shopOpenExists[i]) {
                if (!shopOpen[i])
                    snippet += " " + getString(StringResources.closed_note);
            }
            // Uppercased with the device locale so that the chain checks below match however the
            // name is cased.
            String title = shopNames[i].toUpperCase(getResources()
                    .getConfiguration().locale);
            int iconResource;
            // The first matching chain wins, and a name that matches none of the checks gets the
            // generic icon. A name containing the excluded phrase skips this branch and goes on to
            // the later checks.
            if (title.contains("STARBUCKS") && !title.contains("DUMB STARBUCKS")) {
                iconResource = DrawableResources.starbucks_icon;
            } else if (title.contains("MCDONALD'S")
                    || title.contains("MCDONALDS") || title.contains("MCCAFE")) {
                iconResource = DrawableResources.mcdonalds_icon;
            } else if (title.contains("TIM HORTONS")
                    || title.contains("TIM HORTON'S")) {
                iconResource = DrawableResources.tim_hortons_icon;
            } else if (title.contains("COFFEE TIME")) {
                iconResource = DrawableResources.coffee_time_icon;
            } else if (title.contains("SECOND CUP")) {
                iconResource = DrawableResources.second_cup_icon;
            } else if (title.contains("COUNTRY STYLE DONUTS")) {
                iconResource = DrawableResources.country_style_icon;
            } else if (title.contains("BAKER'S DOZEN DONUTS")
                    || title.contains("BAKERS DOZEN DONUTS")) {
                iconResource = DrawableResources.bakers_dozen_icon;
            } else if (title.contains("ROBIN'S DONUTS")
                    || title.contains("ROBINS DONUTS")) {
                iconResource = DrawableResources.robins_donuts_icon;
            } else if (title.contains("CAFFE NERO")
                    || title.contains("CAFF\u00c8 NERO")) {
                iconResource = DrawableResources.caffe_nero_icon;
            } else if (title.contains("CARIBOU COFFEE")) {
                iconResource = DrawableResources.caribou_coffee_icon;
            } else if (title.contains("COFFEE BEAN AND TEA LEAF")
                    || title.contains("COFFEE BEAN & TEA LEAF")) {
                iconResource = DrawableResources.coffee_bean_and_tea_icon;
            } else if (title.contains("COSTA COFFEE")) {
                iconResource = DrawableResources.costa_coffee_icon;
            } else if (title.contains("DUNKIN DONUTS")
                    || title.contains("DUNKIN' DONUTS")) {
                iconResource = DrawableResources.dunkin_donuts_icon;
            } else if (title.contains("GLORIA JEANS")
                    || title.contains("GLORIA JEAN'S")) {
                iconResource = DrawableResources.gloria_jeans_icon;
            } else if (title.contains("KRISPY KREME")) {
                iconResource = DrawableResources.krispy_kreme_icon;
            } else if (title.contains("PANERA BREAD")) {
                iconResource = DrawableResources.panera_bread_icon;
            } else if (title.contains("PEET'S") || title.contains("PEETS")) {
                iconResource = DrawableResources.peets_icon;
            } else if (title.contains("SEATTLE'S BEST")
                    || title.contains("SEATTLES BEST")) {
                iconResource = DrawableResources.seattles_best_coffee_icon;
            } else {
                iconResource = DrawableResources.generic_coffee_icon;
            }
            Marker marker = map
                    .addMarker(new MarkerOptions().position(locations[i])
                            .title(snippet).snippet(shopAddresses[i])
                            .icon(BitmapDescriptorFactory.fromResource(iconResource)));
            // Remembers the first marker so the single-shop case below can select it.
            if (i == 0)
                selectedMarker = marker;
        }

        map.c();
        map.getUiSettings().a();
        map.getUiSettings().b();

        // Focus on current location on load.
        if (initialLoad) {
            map.b();
            if (locations.length == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,
                        defaultZoom));
                // Select the only marker.
                onMarkerClick(selectedMarker);
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,
                        defaultZoom));
            }
        }
        // Registered after the initial selection. That call goes straight to onMarkerClick and
        // does not depend on the listener.
        map.setOnMarkerClickListener(this);
        // Covers directions that were restored or shown before the map was ready, when
        // showDirectionsDialog only set the flag.
        if (encodedPoints != null && redrawRoute)
            drawDirectionsRoute();
    }

    @Override
    public final void onResults(ArrayList resultsList) {
        if (progressDialog != null)
            progressDialog.dismiss();
        directionsArray = new String[resultsList.size()];
        // toArray with a String array of the right size returns that array filled, which is what
        // allows the cast to String[].
        directionsArray = (String[]) resultsList.toArray(directionsArray);
        shopWithSavedDirections = (String) shopInfo.getText();
        shopWithSavedDirections += "," + selectedLatitude + ","
                + selectedLongitude;

        // An empty list, a single entry or a blank index 1 leaves encodedPoints unchanged.
        if (resultsList.size() > 1 && resultsList.get(1) != null
                && !((String) resultsList.get(1)).equalsIgnoreCase("")) {
            encodedPoints = (String) resultsList.get(1);
            if (map != null) {
                // Pans back to the user's position at the current zoom before the dialog draws the
                // route.
                map.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
            }
        }

        tracker.send(new HitBuilders.EventBuilder().setCategory("Event").setAction("Retrieved Directions").build());
        buildDirectionsText();
        showDirectionsDialog();
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        getDirectionsButton.setEnabled(true);
        shareButton.setEnabled(true);
        streetViewButton.setEnabled(true);
        String shopAndAddress = marker.getTitle() + ", " + marker.getSnippet();
        // Built from the previous selection before it is overwritten below, in the same
        // "text,lat,lng" form as the clicked marker's values. Equality therefore means the same
        // shop was clicked again.
        String newShopText = shopInfo.getText() + ","
                + selectedLatitude + "," + selectedLongitude;
        String markerPosition = marker.getPosition().latitude + ","
                + marker.getPosition().longitude;
        if (polyline != null) {
            // A different shop makes the drawn route obsolete: the route is removed and
            // redrawRoute is cleared so onResume does not draw it back.
            if (!newShopText.equals(shopAndAddress + "," + markerPosition)) {
                polyline.remove();
                redrawRoute = false;
            }
        }
        float zoomLevel = map.getCameraPosition().zoom;
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                marker.getPosition(), zoomLevel));
        shopInfo.setText(shopAndAddress);
        selectedLatitude = marker.getPosition().latitude;
        selectedLongitude = marker.getPosition().longitude;
        marker.showInfoWindow();

        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                .setAction("Pressed Marker Button")
                .setLabel("Pressed Marker Button:" + shopAndAddress).build());
        return true;
    }

    @Override
    public final void onSearchCancelled() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Reuses the held directions when they belong to the selected shop and contain real text;
     * otherwise it starts a new search. Example: after directions for a shop arrive, tapping again
     * for that shop only shows the dialog again, while picking another shop changes shopLatAndLong
     * and starts a new search.
     */
    public void getDirectionsBtnClicked(View button) {
        String shopLatAndLong = shopInfo.getText() + ","
                + selectedLatitude + "," + selectedLongitude;
        // If directions are already saved, and we have directions, don't call
        // the method again.
        if (!shopLatAndLong.equals(shopWithSavedDirections)
                || directionsText == null || directionsText.equals("")
                || directionsText
                        .equals(getString(StringResources.cannot_access_directions))) {
            // Send coordinates to the task fragment to retrieve directions.
            double[] coords = { currentLatitude, currentLongitude,
                    selectedLatitude, selectedLongitude };
            // Closes any earlier progress dialog so only one is on screen. The two true arguments
            // make the new dialog indeterminate and cancelable, and cancelling goes through
            // DirectionsCancelListener.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = ProgressDialog.show(this,
                    getString(StringResources.please_wait),
                    getString(StringResources.retrieving_directions), true,
                    true);
            progressDialog.setOnCancelListener(new DirectionsCancelListener(
                    this));
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Button Press")
                    .setAction("Get Directions Button Pressed")
                    .setLabel("Retrieving Directions from Google").build());
            // The progress dialog stays up until the directions callback or onSearchCancelled
            // closes it.
            taskFragment.startSearch(coords);
        } else {
            // Closes a directions dialog that is already showing before showing a new one, so two
            // of them do not stack.
            if (directionsDialog != null && directionsDialog.isShowing())
                directionsDialog.dismiss();
            showDirectionsDialog();
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Button Press")
                    .setAction("Get Directions Button Pressed")
                    .setLabel("Retrieving Saved Directions").build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_display_map);
        // initialLoad is true only on a fresh start; on recreation the camera and selection are
        // left as restored.
        if (savedInstanceState == null) {
            initialLoad = true;
        } else {
            initialLoad = false;
        }

        redrawRoute = false;
        Intent i = getIntent();

        // A missing coordinate defaults to 0. A missing array extra comes back as null, and
        // onMapReady needs the shop arrays to be present.
        currentLatitude = i.getDoubleExtra(
                "com.selvolia.coffeelocator.currentLatitude", 0);

        currentLongitude = i.getDoubleExtra(
                "com.selvolia.coffeelocator.currentLongitude", 0);

        currentLocation = new LatLng(currentLatitude, currentLongitude);

        shopLatitudes = i
                .getDoubleArrayExtra("com.selvolia.coffeelocator.shopLatitudeArray");

        shopLongitudes = i
                .getDoubleArrayExtra("com.selvolia.coffeelocator.shopLongitudeArray");

        shopNames = i
                .getStringArrayExtra("com.selvolia.coffeelocator.shopNameArray");

        shopAddresses = i
                .getStringArrayExtra("com.selvolia.coffeelocator.shopAddressArray");

        shopOpen = i
                .getBooleanArrayExtra("com.selvolia.coffeelocator.shopOpenArray");

        shopOpenExists = i
                .getBooleanArrayExtra("com.selvolia.coffeelocator.shopOpenExistsArray");

        FragmentManager fm = getSupportFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fm
                .findFragmentById(IdResources.map);
        mapFragment.getMapAsync(this);

        // Looked up by tag first so that a recreated activity reuses the existing fragment instead
        // of adding a second one.
        taskFragment = (SearchFragment) fm.findFragmentByTag("task_fragment");
        if (taskFragment == null) {
            taskFragment = new SearchFragment();
            fm.beginTransaction().add(taskFragment, "task_fragment").commit();
        }
        shopInfo = (TextView) findViewById(IdResources.shop_info);
        getDirectionsButton = (Button) findViewById(IdResources.get_directions_button);
        shareButton = (Button) findViewById(IdResources.share_button);
        streetViewButton = (Button) findViewById(IdResources.street_view_button);
        // Retaining the map fragment on first load keeps the same map across configuration
        // changes.
        if (initialLoad) {
            mapFragment.setRetainInstance(true);
        }
        // The tracker has to be set here, because the button handlers and callbacks send their
        // events through it.
        tracker = ((CoffeeLocator) getApplication()).getTracker(TrackerType.COFFEE_LOCATOR_TRACKER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuResources.display_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        // Every menu item returns true. Only action_settings does anything.
        if (item.getItemId() == IdResources.action_settings) {
            // Show the measurement unit dialog.
            FragmentManager fm = getSupportFragmentManager();
            MeasurementUnitDialogFragment measurementUnitDialogFragment = new MeasurementUnitDialogFragment();
            // Pass preferred measurement unit to the dialog.
            Bundle args = new Bundle();
            SharedPreferences sharedPref = getSharedPreferences(
                    getString(StringResources.measurement_unit_preference),
                    MODE_PRIVATE);
            int position = sharedPref
                    .getInt(getString(StringResources.selected_measurement_unit_position),
                            0);
            args.putInt(
                    getString(StringResources.selected_measurement_unit_position),
                    position);
            measurementUnitDialogFragment.setArguments(args);
            measurementUnitDialogFragment.show(fm, "alert_dialog_radio");
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy.
        super.onRestoreInstanceState(savedInstanceState);

        encodedPoints = savedInstanceState.getString("encodedPoints");
        redrawRoute = savedInstanceState.getBoolean("redrawTheRoute");
        shopInfoTextContent = savedInstanceState
                .getString("shopInfoTextContent");
        boolean directionsDialogShowing = savedInstanceState
                .getBoolean("directionsDialogShowing");
        boolean downloadDialogShowing = savedInstanceState
                .getBoolean("downloadDialogShowing");
        selectedLatitude = savedInstanceState.getDouble("selectedLatitude");
        selectedLongitude = savedInstanceState.getDouble("selectedLongitude");
        shopWithSavedDirections = savedInstanceState
                .getString("shopWithSavedDirections");
        directionsText = savedInstanceState.getString("directionsText");
        directionsArray = savedInstanceState.getStringArray("directionsArray");

        // Restore the shop info and enable the buttons.
        if (!shopInfoTextContent.equals(getString(StringResources.tap_marker))) {
            shopInfo = (TextView) findViewById(IdResources.shop_info);
            shopInfo.setText(shopInfoTextContent);
            getDirectionsButton = (Button) findViewById(IdResources.get_directions_button);
            getDirectionsButton.setEnabled(true);
            streetViewButton = (Button) findViewById(IdResources.street_view_button);
            streetViewButton.setEnabled(true);
            shareButton.setEnabled(true);
        }
        if (directionsDialogShowing) {
            directionsText = savedInstanceState
                    .getString("directionsText");
            showDirectionsDialog();
        }
        if (downloadDialogShowing) {
            appName = savedInstanceState
                    .getString("appNameText");
            packageName = savedInstanceState
                    .getString("packageNameText");
            showInstallDialog();
        }
        // This key is written only when the dialog was showing; when it is absent, getBoolean
        // returns false.
        if (savedInstanceState.getBoolean("progressDialogShowing")) {
            progressDialog = ProgressDialog.show(this,
                    getString(StringResources.please_wait),
                    getString(StringResources.retrieving_directions), true,
                    true);
            progressDialog.setOnCancelListener(new DirectionsCancelListener(
                    this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraw the route if the map is ready and a route should be shown.
        if (map != null) {
            if (encodedPoints != null && redrawRoute) {
                drawDirectionsRoute();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // Empty text is saved when the view is not there.
        if (shopInfo != null) {
            savedInstanceState.putString("shopInfoTextContent",
                    (String) shopInfo.getText());
        } else {
            savedInstanceState.putString("shopInfoTextContent", "");
        }

        if (directionsDialog != null) {
            savedInstanceState.putBoolean("directionsDialogShowing",
                    directionsDialog.isShowing());
        } else {
            savedInstanceState.putBoolean("directionsDialogShowing", false);
        }

        savedInstanceState.putString("appNameText", appName);
        savedInstanceState.putString("packageNameText", packageName);

        if (downloadDialog != null) {
            savedInstanceState.putBoolean("downloadDialogShowing",
                    downloadDialog.isShowing());
        } else {
            savedInstanceState.putBoolean("downloadDialogShowing", false);
        }
        savedInstanceState.putDouble("selectedLatitude", selectedLatitude);
        savedInstanceState.putDouble("selectedLongitude", selectedLongitude);
        savedInstanceState.putString("shopWithSavedDirections",
                shopWithSavedDirections);
        savedInstanceState.putString("directionsText", directionsText);
        savedInstanceState.putStringArray("directionsArray", directionsArray);
        savedInstanceState.putString("encodedPoints", encodedPoints);
        if (polyline != null)
            polyline.remove();
        savedInstanceState.putBoolean("redrawTheRoute", redrawRoute);

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                savedInstanceState.putBoolean("progressDialogShowing", true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (directionsDialog != null && directionsDialog.isShowing()) {
            directionsDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shares the selected shop text as plain text through the system chooser, with a subject line
     * and a trailing sent-from line.
     */
    public void shareBtnClicked(View button) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = getString(StringResources.share_location) + " "
                + shopInfo.getText() + ".";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(StringResources.share_location_subject));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " "
                + getString(StringResources.sent_from));

        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                .setAction("Pressed Shop Share Button")
                .setLabel(shopInfo.getText().toString()).build());
        startActivity(Intent.createChooser(sendIntent,
                getString(StringResources.share_via)));
    }

    /**
     * Logs the press with the shop text as its label before opening Street View.
     */
    public void streetViewBtnClicked(View button) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press").setAction("Pressed Street View Button")
                .setLabel(shopInfo.getText().toString()).build());
        launchStreetView();
    }
}
