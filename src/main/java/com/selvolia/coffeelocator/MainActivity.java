/*
 * Runs the app's main screen: once the EULA is accepted it counts launches, checks connectivity,
 * requests location updates from the best enabled provider, and lists nearby coffee shops as one
 * generated button each. Shop data lives in parallel arrays indexed by shop position, and that
 * index is also each button's view id, so onResults, addShopButtons, updateShopButtonTexts and the
 * button listeners all depend on the arrays and buttons staying in step. Fixes go to a
 * LocationUpdateListener, retrieveShopInfo starts the search through a NearbyFragment found by
 * tag, and results return through onResults. The current step is written into infoText and saved
 * with the arrays and dialog flags, so onRestoreInstanceState and onResume can rebuild buttons,
 * reopen dialogs and restart a pending step. Map opens pass through openMap, which in the free
 * build alternates with interstitial ads, and button presses and screen events are reported to the
 * analytics tracker.
 */
package com.selvolia.coffeelocator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.selvolia.coffeelocator.model.Place;

import java.util.ArrayList;

/**
 * Implements OnUnitSelectedListener so the unit dialog can report a choice through onUnitSelected,
 * and NearbyCallbacks so the search fragment can deliver its shop list through onResults.
 */
public class MainActivity extends FragmentActivity
implements OnUnitSelectedListener,
		   NearbyCallbacks {

	/**
	 * Parallel per-shop arrays: entry i of every shop array describes the same shop, and i is also
	 * that shop's button view id. onResults replaces them all together with arrays of the result
	 * size. A null shopNames means no search has finished, and an empty one means the last search
	 * found nothing.
	 */
	double[] shopLatitudes, shopLongitudes, shopDistancesKm;
    String[] shopNames, shopAddresses;
    /**
     * shopOpenExists[i] tells whether the search reported an open state for shop i. When it is
     * false, shopOpen[i] is stored as false and carries no meaning.
     */
    boolean[] shopOpen, shopOpenExists;
    /**
     * shopRatings[i] holds -1 when no rating was reported, which shopRatingExists[i] marks as
     * false. Distances are kept in both units, so a unit change only rewrites button texts and
     * needs no new search.
     */
    private double[] shopRatings, shopDistancesMi;
    private boolean[] shopRatingExists;
    private Button displayMapButton;
    TextView infoText;
    /**
     * Kept so onStop can dismiss them and onSaveInstanceState can record whether each one was
     * showing.
     */
    private AlertDialog noInternetDialog, exitDialog, cannotRetrieveDialog;
    /**
     * Restored from the saved state. When true, onResume reruns checkInternetAndLoad, which either
     * shows the offline dialog again or starts a search.
     */
    private boolean noInternetAlertShowing;
    ProgressDialog progressDialog;
    Dialog rateDialog;
    /**
     * Restored from the saved state. onResume reopens the rating dialog when this is true and the
     * user has not chosen never to be asked again.
     */
    boolean rateDialogShowing;
    LocationManager locationManager;
    private boolean cannotRetrieveShowing;
    private String errorMessage;
    Context context;
    LocationListener locationListener;
    /**
     * Provider picked by the latest startLocationSearch. onResults copies it to
     * lastLocationMethod, so the provider note added by setInfoText describes the fix behind the
     * listed results and not a search still running.
     */
    LocationSource tempLocationMethod;
    private LocationSource lastLocationMethod;
    Tracker tracker;
    NearbyFragment taskFragment;
    /**
     * True only when onCreate got no saved state. onResume then calls recordLaunch once and clears
     * the flag, so later resumes of the same instance are not counted as launches.
     */
    private boolean firstStart;
    Coordinates currentLocation;
    private InterstitialAd interstitialAd;
    /**
     * timesMapOpened drives the free build's ad alternation in openMap and is not raised when an
     * ad was due but had not loaded. actualTimesMapOpened counts every call to openDisplayMap and
     * is reported to analytics.
     */
    private int timesMapOpened, actualTimesMapOpened;
    private EulaChecker eulaChecker;
    /**
     * Sent to the map by openDisplayMap in place of the shop arrays whenever
     * displayMapButtonPressed is false.
     */
    double[] fallbackLatitudes, fallbackLongitudes;
    String[] fallbackNames, fallbackAddresses;
    double[] fallbackDistancesKm;
    boolean[] fallbackOpen, fallbackOpenExists;
    /**
     * Set when a map-button tap passes its checks. openDisplayMap uses it to choose between the
     * shop arrays and the fallback arrays.
     */
    boolean displayMapButtonPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_main);

        // A non-zero code means any result other than success. The error notification is shown,
        // but start-up carries on either way.
        int resultCode = 0;
        if ((resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)) != 0) {
            GooglePlayServicesUtil.showErrorNotification(resultCode, this);
        }

        // A saved-state bundle exists only when the activity is being recreated, so a null bundle
        // marks a fresh start.
        if (savedInstanceState != null) {
            firstStart = false;
        } else {
            firstStart = true;
        }

        displayMapButton = (Button) findViewById(IdResources.display_map_button);
        infoText = (TextView) findViewById(IdResources.info_text);
        context = this;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment already registered under this tag is reused instead of
        // adding a second one. A new instance is added with no container view.
        taskFragment = (NearbyFragment) fragmentManager.findFragmentByTag("task_fragment");

        if (taskFragment == null) {

            taskFragment = new NearbyFragment();
            fragmentManager.beginTransaction().add(taskFragment, "task_fragment").commit();
        }

        // The application object must be a CoffeeLocator; otherwise the cast throws.
        tracker = ((CoffeeLocator) getApplication()).
                  getTracker(TrackerType.COFFEE_LOCATOR_TRACKER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuResources.main, menu);
        return true;
    }

    public void onDisplayMapBtnClicked(View view) {

        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                         .setAction("Pressed Display Map Button")
                         .build());

        // Taps are ignored until both a location and a finished search exist. The tap is still
        // reported to analytics above.
        if (currentLocation == null || shopNames == null) {
            return;
        }

        // Tells openDisplayMap to send the live search results rather than the fallback arrays.
        displayMapButtonPressed = true;
        openMap();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back never closes the screen directly. It opens the exit confirmation, and returning
        // true consumes the key. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showExitDialog();
        } else {

            return (super.onKeyDown(keyCode, event));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, whether or not it is the settings item.
        int id = item.getItemId();

        if (id == IdResources.action_settings) {

            showSettingsDialog();
        }

        return true;
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    public void onRefreshResultsBtnClicked(View view) {

        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                         .setAction("Pressed Refresh Button")
                         .build());

        startLocationSearch();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // The location is rebuilt from the saved coordinates. If none were saved, Bundle.getDouble
        // yields 0.0 for both, so currentLocation is non-null after any restore.
        currentLocation = new Coordinates(this);
        currentLocation.latitude = savedInstanceState.getDouble("currentLatitude");
        currentLocation.longitude = savedInstanceState.getDouble("currentLongitude");
        this.noInternetAlertShowing = savedInstanceState.getBoolean("noInternetAlertShowing");
        rateDialogShowing = savedInstanceState.getBoolean("rateDialogShowing");
        cannotRetrieveShowing = savedInstanceState.getBoolean("cannotRetrieveResultsDialogShowing");

        // The error text is read only when its dialog was showing, so that onResume can show it
        // again through showErrorDialog.
        if (cannotRetrieveShowing) {

            this.errorMessage = savedInstanceState.getString("cannotRetrieveResultsInfoString");
        }

        shopNames = savedInstanceState.getStringArray("shopNameArray");

        // The layout inflated in onCreate has no shop buttons, so they are rebuilt from the
        // restored arrays. An absent or empty name array leaves the other shop arrays null.
        if (shopNames != null && shopNames.length > 0) {

            shopAddresses = savedInstanceState.getStringArray("shopAddressArray");
            shopLatitudes = savedInstanceState.getDoubleArray("shopLatitudeArray");
            shopLongitudes = savedInstanceState.getDoubleArray("shopLongitudeArray");
            shopDistancesKm = savedInstanceState.getDoubleArray("shopDistanceKmArray");
            shopDistancesMi = savedInstanceState.getDoubleArray("shopDistanceMiArray");
            shopOpenExists = savedInstanceState.getBooleanArray("shopOpenExistsArray");
            shopOpen = savedInstanceState.getBooleanArray("shopOpenArray");
            shopRatingExists = savedInstanceState.getBooleanArray("shopRatingExistsArray");
            shopRatings = savedInstanceState.getDoubleArray("shopRatingArray");
            addShopButtons();
        }

        // The exit confirmation is reopened here straight away. The rating and error dialogs are
        // reopened later, in onResume.
        if (savedInstanceState.getBoolean("exitAlertShowing") == true) {

            showExitDialog();
        }

        // onResume reads this text to tell which step was in progress when the activity went away.
        String infoText = savedInstanceState.getString("infoTextContent");
        this.infoText.setText(infoText);
        // Providers come back as the strings written through toString in onSaveInstanceState.
        // "GPS" and "NETWORK" map back to their constants, and any other string becomes
        // LAST_KNOWN. A missing key leaves the field unchanged.
        String tempLocationDeterminationMethodString = savedInstanceState.
                getString("tempLocationDeterminationMethodString");

        if (tempLocationDeterminationMethodString != null) {

            if (tempLocationDeterminationMethodString.equals("GPS")) {

                tempLocationMethod = LocationSource.GPS;
            } else if (tempLocationDeterminationMethodString.
                       equals("NETWORK")) {

                tempLocationMethod = LocationSource.NETWORK;
            } else {

                tempLocationMethod = LocationSource.LAST_KNOWN;
            }
        }

        // Same mapping as above, here for the provider behind the listed results, which
        // setInfoText uses for its note.
        String lastLocationDeterminatonMethodString = savedInstanceState.
                getString("lastLocationDeterminationMethodString");

        if (lastLocationDeterminatonMethodString != null) {

            if (lastLocationDeterminatonMethodString.equals("GPS")) {

                lastLocationMethod = LocationSource.GPS;
            } else if (lastLocationDeterminatonMethodString.equals("NETWORK")) {

                lastLocationMethod = LocationSource.NETWORK;
            } else {

                lastLocationMethod = LocationSource.LAST_KNOWN;
            }
        }

        // Counters and flags carry over so that the ad alternation and the choice of map data
        // continue across recreation.
        timesMapOpened = savedInstanceState.getInt("timesMapOpened");
        actualTimesMapOpened = savedInstanceState.getInt("actualTimesMapOpened");
        displayMapButtonPressed = savedInstanceState.getBoolean("displayMapButtonPressed");
        this.firstStart = savedInstanceState.getBoolean("firstStart");
    }

    @Override
    protected void onResume() {

        super.onResume();
        // A new checker is made on every resume, so acceptance is checked each time the screen
        // returns.
        eulaChecker = new EulaChecker(this);

        if (eulaChecker.accepted) {

            if (this.firstStart) {

                // recordLaunch ends by calling checkInternetAndLoad, so a fresh start goes
                // straight on to the connectivity check and the search.
                recordLaunch();
            } else if (infoText != null){

                // The rating dialog is only reopened here, never on a fresh start. On a fresh
                // start, recordLaunch decides whether to show it.
                if (rateDialogShowing) {

                    SharedPreferences prefs = context.getSharedPreferences("app_rated", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    boolean dontShowAgain = prefs.getBoolean("dont_show_again", false);

                    if (!dontShowAgain) {

                        showRateDialog(editor);
                    }
                }

                String infoText = (String) this.infoText.getText();

                // The dialog is rebuilt from errorMessage, which onRestoreInstanceState read back.
                if (this.cannotRetrieveShowing) {

                    showErrorDialog();
                }

                // Resume whichever step was in progress when the activity was paused
                if (infoText.contains(getString(StringResources.determining_location))) {

                    if (progressDialog != null && progressDialog.isShowing()) {

                        progressDialog.dismiss();
                    }

                    // onStop removed the location listener, so a location step cut short by
                    // stopping must be requested again from the start.
                    startLocationSearch();
                } else if (infoText.contains(getString(StringResources.retrieving_shop_info))) {

                    if (progressDialog != null && progressDialog.isShowing()) {

                        progressDialog.dismiss();
                    }

                    // This only shows the progress dialog again; startSearch is not called here.
                    showRetrievingDialog();
                }
            }

            // Runs on a fresh start as well as on later resumes. On a fresh start the flag is
            // still false, so the checkInternetAndLoad call made by recordLaunch is not repeated
            // here.
            if (noInternetAlertShowing) {

                checkInternetAndLoad();
            } else if (shopNames == null || shopNames.length == 0) {

                // With no listed shops there is nothing to map, so the button stays disabled.
                displayMapButton.setEnabled(false);
            } else if (shopNames != null && shopNames.length > 0) {

                // The unit may have changed while the screen was away, so the distance part of
                // each existing button text is refreshed.
                updateShopButtonTexts();
            }

            // In the free build a new interstitial is requested on every resume. openMap shows it
            // only once it has finished loading.
            if (isFreeVersion()) {

                AdRequest adRequest =
                        new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(StringResources.ad_unit_id));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new MapAdListener(this));
            }
        } else {

            // Without acceptance, the EULA dialog is built. Its title is the app name, " v" and
            // the installed versionName. Its message is the updates text, a blank line, the free
            // or paid opening of the agreement, another blank line, and the agreement itself.
            final EulaChecker checker = eulaChecker;
            boolean isFreeVersion = isFreeVersion();

            if (!checker.accepted) {

                String title = checker.activity.getString(StringResources.app_name);
                String version = checker.packageInfo.versionName;
                title += " v" + version;
                String updates = checker.activity.getString(StringResources.updates);
                updates = updates + "\n\n";
                String message;

                if (isFreeVersion) {

                    message = updates + checker.activity.getString(StringResources.eula_free_start);
                } else {

                    message = updates + checker.activity.getString(StringResources.eula_paid_start);
                }

                message += "\n\n";
                message += checker.activity.getString(StringResources.eula);

                AlertDialog.Builder builder = new AlertDialog.Builder(checker.activity).setTitle(title)
                                                                .setMessage(message)
                                                                .setPositiveButton(StringResources.accept,
                                                                                   new EulaAcceptListener(checker))
                                                                .setNegativeButton(StringResources.refuse,
                                                                                   new EulaRejectListener(checker));


                // Accept, refuse and cancel each pass the checker to their listener, so the
                // listener can act on this checker and its dialog.
                builder.setOnCancelListener(new EulaCancelListener(checker));

                // The dialog is stored on the checker so onStop can dismiss it.
                checker.dialog = builder.create();
                checker.dialog.show();
            }
        }

        // Cleared after either branch, so only the first resume of a freshly created instance can
        // count a launch.
        this.firstStart = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Null arrays are stored as null entries. A screen with no finished search therefore
        // restores with shopNames null and skips the rest of the arrays.
        outState.putStringArray("shopNameArray", shopNames);
        outState.putStringArray("shopAddressArray", shopAddresses);
        outState.putDoubleArray("shopLatitudeArray", shopLatitudes);
        outState.putDoubleArray("shopLongitudeArray", shopLongitudes);
        outState.putDoubleArray("shopDistanceKmArray", shopDistancesKm);
        outState.putDoubleArray("shopDistanceMiArray", shopDistancesMi);
        outState.putBooleanArray("shopOpenExistsArray", shopOpenExists);
        outState.putBooleanArray("shopOpenArray", shopOpen);
        outState.putBooleanArray("shopRatingExistsArray", shopRatingExists);
        outState.putDoubleArray("shopRatingArray", shopRatings);

        // Coordinates are saved only when known. Otherwise onRestoreInstanceState reads 0.0 for
        // the missing keys.
        if (currentLocation != null) {

            outState.putDouble("currentLatitude", currentLocation.latitude);
            outState.putDouble("currentLongitude", currentLocation.longitude);
        }

        // Each dialog flag is saved from the dialog's live state, and is false when that dialog
        // was never built.
        if (exitDialog != null && exitDialog.isShowing()) {

            outState.putBoolean("exitAlertShowing", true);
        } else {

            outState.putBoolean("exitAlertShowing", false);
        }

        if (noInternetDialog != null) {

            boolean isShowing = noInternetDialog.isShowing();
            outState.putBoolean("noInternetAlertShowing", isShowing);
        } else {

            outState.putBoolean("noInternetAlertShowing", false);
        }

        // infoText is saved so onResume can resume a pending location or shop step from its
        // wording.
        if (infoText != null) {

            outState.putString("infoTextContent", (String) infoText.getText());
        } else {

            outState.putString("infoTextContent", "");
        }

        if (rateDialog != null) {

            outState.putBoolean("rateDialogShowing", rateDialog.isShowing());
        } else {

            outState.putBoolean("rateDialogShowing", false);
        }

        // The error text is saved with its flag only when the dialog exists and a message is set.
        // A dialog that was never built saves false and an empty message.
        if (cannotRetrieveDialog != null) {

            outState.putBoolean("cannotRetrieveResultsDialogShowing", cannotRetrieveDialog.isShowing());

            if (errorMessage != null) {

                outState.putString("cannotRetrieveResultsInfoString", errorMessage);
            }
        } else {

            outState.putBoolean("cannotRetrieveResultsDialogShowing", false);
            outState.putString("cannotRetrieveResultsInfoString", "");
        }

        // Provider constants are saved in string form and mapped back in onRestoreInstanceState. A
        // null provider saves no key, so that field stays null after restore.
        if (tempLocationMethod != null) {

            outState.putString("tempLocationDeterminationMethodString",
                               tempLocationMethod.toString());
        }

        if (lastLocationMethod != null) {

            outState.putString("lastLocationDeterminationMethodString",
                               lastLocationMethod.toString());
        }

        outState.putInt("timesMapOpened", timesMapOpened);
        outState.putInt("actualTimesMapOpened", actualTimesMapOpened);
        outState.putBoolean("displayMapButtonPressed", displayMapButtonPressed);
        outState.putBoolean("firstStart", firstStart);
    }

    public void onSettingsBtnClicked(View view) {

        showSettingsDialog();
    }

    public void onShareBtnClicked(View view) {

        // A plain-text send intent wrapped in a chooser lets the user pick any app that accepts
        // shared text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareText = getString(StringResources.app_promo_content);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.app_promo_subject_line));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                         .setAction("Pressed App Sharing Button")
                         .build());

        startActivity(Intent.createChooser(shareIntent,
                                           getString(StringResources.share_via)));
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();

        // Every dialog is dismissed on stop, so none stays attached to a stopped activity.
        if (exitDialog != null && exitDialog.isShowing()) {

            exitDialog.dismiss();
        }

        if (noInternetDialog != null && noInternetDialog.isShowing()) {

            noInternetDialog.dismiss();
        }

        if (rateDialog != null && rateDialog.isShowing()) {

            rateDialog.dismiss();
        }

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }

        if (cannotRetrieveDialog != null && cannotRetrieveDialog.isShowing()) {

            cannotRetrieveDialog.dismiss();
        }

        if (eulaChecker != null && eulaChecker.dialog != null &&
            eulaChecker.dialog.isShowing()) {

            eulaChecker.dialog.dismiss();
        }

        // Stops location updates so no fix arrives while the activity is stopped. onResume
        // restarts the search when infoText shows it was still determining the location.
        if (locationManager != null && locationListener != null) {

            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Appends a note about the provider behind the listed results. NETWORK and LAST_KNOWN each add
     * their own note on a new line, and GPS adds none. Example: message M with NETWORK becomes M,
     * a line break, then the network note. When lastLocationMethod is null, for instance after a
     * search whose provider was neither GPS nor network, infoText is left unchanged.
     */
    final void setInfoText(String message) {

        if (lastLocationMethod != null) {

            if (lastLocationMethod == LocationSource.NETWORK) {

                String additionalInfo = getString(StringResources.note_about_network);
                message = message + "\n" + additionalInfo;
            } else if (lastLocationMethod == LocationSource.LAST_KNOWN) {

                String additionalInfo = getString(StringResources.note_about_last_known_location);
                message = message + "\n" + additionalInfo;
            }

            infoText.setText(message);
        }
    }

    private void checkInternetAndLoad() {

        // The map button stays disabled until onResults enables it.
        displayMapButton.setEnabled(false);

        // Offline, a dialog offers exit or continue, and the same message goes into infoText.
        // noInternetDialog is kept so its showing state can be saved and dismissed in onStop.
        // Online, the location search starts directly.
        if (!isNetworkAvailable()) {

            String noInternetAtStartMessage =
                getString(StringResources.no_internet_at_start);
            AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
            builder.setMessage(noInternetAtStartMessage)
                   .setNegativeButton(getString(StringResources.exit),
                                      new ExitDialogListener(this))
                   .setPositiveButton(getString(StringResources.continue_anyway),
                                      new NoOpDialogListener(this));
            noInternetDialog = builder.create();
            noInternetDialog.show();
            infoText.setText(noInternetAtStartMessage);
        } else {

            startLocationSearch();
        }
    }

    /**
     * Shows errorMessage both in a one-button dialog and in infoText, so errorMessage must be set
     * before the call, as every caller here does. Any previous error dialog is closed first, so at
     * most one is tracked.
     */
    private void showErrorDialog() {

        AlertDialog.Builder builder =
            new AlertDialog.Builder(this);
        builder.setMessage(errorMessage)
               .setPositiveButton(getString(StringResources.ok),
                                  new NoOpClickListener(this));

        if (cannotRetrieveDialog != null && cannotRetrieveDialog.isShowing()) {

            cannotRetrieveDialog.dismiss();
        }

        cannotRetrieveDialog = builder.create();
        cannotRetrieveDialog.show();
        infoText.setText(errorMessage);
    }

    private void showExitDialog() {

        AlertDialog.Builder builder =
            new AlertDialog.Builder(this);
        String promptMessage = getString(StringResources.exit_prompt);

        // The promotion text and its negative button are added only in the free build, and only
        // when the package named here is not installed. That button is handled by
        // ProMarketClickListener.
        if (isFreeVersion() && !isPackageInstalled("com.selvolia.coffeelocatorpro")) {

            String proPromoMessage = getString(StringResources.tell_about_coffee_locator_pro);
            promptMessage = promptMessage + proPromoMessage;
            builder.setNegativeButton(getString(StringResources.get_coffee_locator_pro),
                                      new ProMarketClickListener(MainActivity.this));
        }

        builder.setMessage(promptMessage)
               .setPositiveButton(getString(StringResources.yes),
                                  new ExitClickListener(this))
               .setNeutralButton(getString(StringResources.no),
                                 new IgnoreDialogListener(this));
        exitDialog = builder.create();
        exitDialog.show();
    }

    /**
     * Writing the retrieving text into infoText is what lets onResume recognise this step later.
     * The progress dialog is indeterminate and cancelable, and cancelling it goes to
     * ShopCancelListener.
     */
    final void showRetrievingDialog() {

        infoText.setText(StringResources.retrieving_shop_info);

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }

        progressDialog = ProgressDialog.show(MainActivity.this,
                                             getString(StringResources.please_wait),
                                             getString(StringResources.retrieving_shop_info),
                                             true, true);
        progressDialog.setOnCancelListener(new ShopCancelListener(this));
    }

    // Shows the progress dialog and starts the shop search around the current location
    final void retrieveShopInfo() {

        showRetrievingDialog();
        // currentLocation must be set before this call. Results come back through onResults, which
        // closes this progress dialog.
        taskFragment.startSearch(currentLocation.latitude, currentLocation.longitude);
    }

    // In the free version every other map opening shows an interstitial ad first
    final void openMap() {

        // The ad branch runs when timesMapOpened is even. Starting from 0, the first open gives
        // (0+1)%2 = 1, so an ad is due; if it has loaded, it is shown instead of calling
        // openDisplayMap, and the count becomes 1. The second open gives (1+1)%2 = 0, so the map
        // opens and the count becomes 2. If the ad has not loaded, the map opens without counting,
        // so the next open tries the ad again. The paid build always opens directly.
        if (!isFreeVersion() || (timesMapOpened + 1) % 2 != 1) {

            ++timesMapOpened;
            tracker.send(new HitBuilders.EventBuilder().setCategory("Screen Display")
                             .setAction("Map Opened")
                             .build());
            openDisplayMap();
        } else {

            if (interstitialAd != null && interstitialAd.isLoaded()) {

                ++timesMapOpened;
                tracker.send(new HitBuilders.EventBuilder().setCategory("Screen Display")
                                 .setAction("Map Opened")
                                 .setLabel("Ad Loaded")
                                 .build());
                interstitialAd.show();
            } else {

                tracker.send(new HitBuilders.EventBuilder().setCategory("Screen Display")
                                 .setAction("Map Opened")
                                 .setLabel("Ad Not Loaded When It Should Have Been Loaded")
                                 .build());
                openDisplayMap();
            }
        }
    }

    /**
     * Builds the rating prompt in code as a vertical list: one text and three buttons. The
     * caller's preference editor goes to the rate and no-thanks listeners, while the remind-later
     * listener gets only the activity. The dialog is kept in rateDialog so its showing state can
     * be saved.
     */
    private void showRateDialog(final SharedPreferences.Editor editor) {

        rateDialog = new Dialog(context);
        rateDialog.setTitle(getString(StringResources.rate_app_heading));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView shareTextView = new TextView(context);
        shareTextView.setText(getString(StringResources.rate_app_text));
        linearLayout.addView(shareTextView);
        Button rateButton = new Button(context);
        rateButton.setText(getString(StringResources.rate_it));
        rateButton.setOnClickListener(new RateAppListener(MainActivity.this,
                                                          editor));
        linearLayout.addView(rateButton);
        Button laterButton = new Button(context);
        laterButton.setText(getString(StringResources.remind_me_later));
        laterButton.setOnClickListener(new RemindLaterListener(this));
        linearLayout.addView(laterButton);
        Button noThanksButton = new Button(context);
        noThanksButton.setText(getString(StringResources.no_thanks));
        noThanksButton.setOnClickListener(new NoRateListener(MainActivity.this,
                                                             editor));
        linearLayout.addView(noThanksButton);
        rateDialog.setContentView(linearLayout);
        rateDialog.show();
    }

    /**
     * Counts a launch in the "app_rated" preferences, may show the rating prompt in the free
     * build, and reports the launch. All of its preference writes are committed together before it
     * continues to checkInternetAndLoad.
     */
    public final void recordLaunch() {

        tracker.setScreenName("MainActivity");
        SharedPreferences prefs = context.getSharedPreferences("app_rated", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The stored count plus one, so the very first launch records 1.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        long date_firstLaunch;
        String timeSinceFirstOpenedText = new String();
        String versionText;

        if (isFreeVersion()) {

            versionText = "Free version";
        } else {

            versionText = "Paid version";
        }

        if (isFreeVersion()) {

            boolean dontShowAgain = prefs.getBoolean("dont_show_again", false);

            if (!dontShowAgain) {

                // The first-launch time is stored once, when the key is absent or zero, and kept
                // until resetCounts removes it.
                date_firstLaunch = prefs.getLong("date_first_launch", 0);

                if (date_firstLaunch == 0) {

                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_first_launch", date_firstLaunch);
                }

                String dateStr = new String();
                // Whole hours since the first launch, truncated by integer division. More than 24
                // hours is shown as whole days: 50 hours gives 2 days, while exactly 24 stays as
                // 24 hours.
                int diffHours = Long.valueOf((System.currentTimeMillis() -
                                              date_firstLaunch) / (60 * 60 * 1000)).intValue();

                if (diffHours > 24) {

                    int diffDays = diffHours/24;
                    dateStr = "Days since first opening: " + diffDays;
                } else {

                    dateStr = "Hours since first opening: " + diffHours;
                }

                timeSinceFirstOpenedText = dateStr +
                                           " Times app opened: " +
                                           launch_count;

                // Ask for a rating on every seventh launch
                if (launch_count % 7 == 6 && isNetworkAvailable()) {

                    // The condition holds on launches 6, 13, 20 and so on, and only while a
                    // network is available. The event label carries the elapsed-time and
                    // launch-count text built above.
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Screen Display")
                                     .setAction("Nag Screen Displayed")
                                     .setLabel(timeSinceFirstOpenedText)
                                     .build());
                    showRateDialog(editor);
                }
            }
        }

        // The launch event is sent only when a network is available, labelled with the build type
        // and the launch count.
        if (isNetworkAvailable()) {

            tracker.send(new HitBuilders.EventBuilder().setCategory("Screen Display")
                             .setAction("App Opened")
                             .setLabel(versionText +
                                ". Times opened: " +
                                launch_count)
                             .build());
        }

        // Commits launch_count and, when it was set, date_first_launch. The rating prompt's
        // listeners were given this same editor.
        editor.commit();
        checkInternetAndLoad();
    }

    // Restarts the rating prompt's counting from the next recorded launch
    final void resetCounts() {

        // dont_show_again is left in place, so a user who opted out stays opted out. The next
        // recordLaunch starts again at count 1 with a new first-launch time.
        SharedPreferences.Editor editor = context.getSharedPreferences("app_rated", Context.MODE_PRIVATE).edit();
        editor.remove("launch_count");
        editor.remove("date_first_launch");
        editor.commit();
    }

    /**
     * A connection that is still being set up also counts as available.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting());
    }

    /**
     * Checks connectivity, picks the best enabled provider and requests updates from it. The fixes
     * are delivered to a new LocationUpdateListener.
     */
    private void startLocationSearch() {

        if (!isNetworkAvailable()) {

            this.errorMessage = getString(StringResources.cannot_retrieve_shop_info_no_internet);
            showErrorDialog();
        } else {

            locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationListener = new LocationUpdateListener(this);
            Criteria criteria = new Criteria();

            // Before any search has finished, a coarse, low-power provider is preferred. Once
            // results exist, a refresh asks for fine accuracy.
            if (shopNames == null) {

                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
            } else {

                criteria.setAccuracy(Criteria.ACCURACY_FINE);
            }

            // Only enabled providers are considered. A null result, or the passive provider that
            // only relays fixes requested by other apps, counts as having no usable provider.
            String bestProvider = locationManager.getBestProvider(criteria, true);

            if (bestProvider == null || bestProvider.equals(LocationManager.PASSIVE_PROVIDER)) {

                this.errorMessage = getString(StringResources.no_location_providers);
                showErrorDialog();
                tracker.send(new HitBuilders.EventBuilder().setCategory("Event")
                                 .setAction("No location determination method available")
                                 .build());
            } else {

                String locationDeterminationText = getString(StringResources.determining_location);

                // GPS and network each add a provider-specific line and set tempLocationMethod.
                // Any other provider keeps the base text and leaves tempLocationMethod as it was.
                if (bestProvider.equals(LocationManager.GPS_PROVIDER)) {

                    locationDeterminationText = locationDeterminationText +
                                                " " + getString(StringResources.retrieving_shop_info_via_gps);
                    tempLocationMethod = LocationSource.GPS;
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Event")
                                     .setAction("Getting Data Via GPS")
                                     .build());
                } else if (bestProvider.equals(LocationManager.NETWORK_PROVIDER)) {

                    locationDeterminationText = locationDeterminationText +
                                                " " + getString(StringResources.retrieving_shop_info_via_network);
                    tempLocationMethod = LocationSource.NETWORK;
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Event")
                                     .setAction("Getting Data Via Network")
                                     .build());
                }

                // infoText now starts with the determining-location text, which onResume checks to
                // restart this step.
                infoText.setText(locationDeterminationText);

                if (progressDialog != null && progressDialog.isShowing()) {

                    progressDialog.dismiss();
                }

                // A cancelable, indeterminate progress dialog; cancelling it goes to
                // LocationCancelListener.
                progressDialog = ProgressDialog.show(MainActivity.this,
                                                     getString(StringResources.please_wait),
                                                     locationDeterminationText,
                                                     true, true);
                progressDialog.setOnCancelListener(new LocationCancelListener(this));
                // Asks for updates at least 3000 ms and 100 m apart. The listener is removed again
                // in onStop.
                locationManager.requestLocationUpdates(bestProvider,
                                                       3000,
                                                       100,
                                                       locationListener);
            }
        }
    }

    /**
     * Opens the unit picker with the saved position as its argument, or 0 when none is stored. The
     * user's choice returns through onUnitSelected.
     */
    private void showSettingsDialog() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        MeasurementUnitDialogFragment measurementUnitDialogFragment = new MeasurementUnitDialogFragment();
        Bundle args = new Bundle();
        SharedPreferences mPrefs = getSharedPreferences(getString(StringResources.measurement_unit_preference),
                                                        Context.MODE_PRIVATE);
        int selectedPosition = mPrefs.getInt(getString(StringResources.selected_measurement_unit_position),
                                             0);
        args.putInt(getString(StringResources.selected_measurement_unit_position),
                    selectedPosition);
        measurementUnitDialogFragment.setArguments(args);
        measurementUnitDialogFragment.show(fragmentManager, "alert_dialog_radio");
    }

    /**
     * Saves and applies a unit choice only when it differs from the stored one. Positions follow
     * addShopButtons: 0 shows miles and kilometres, 1 shows miles only, and any other value shows
     * kilometres only.
     */
    @Override
    public final void onUnitSelected(int position) {

        SharedPreferences mPrefs = getSharedPreferences(getString(StringResources.measurement_unit_preference),
                                                        Context.MODE_PRIVATE);
        int currentSelectedPosition = mPrefs.getInt(getString(StringResources.selected_measurement_unit_position),
                                                    0);

        if (currentSelectedPosition != position) {

            SharedPreferences.Editor editor =
                mPrefs.edit();
            editor.putInt(getString(StringResources.selected_measurement_unit_position),
                          position);
            editor.commit();
            tracker.send(new HitBuilders.EventBuilder().setCategory("Button Click")
                             .setAction("Changed Unit Measurement to: " + position)
                             .build());

            if (shopNames != null && shopNames.length > 0) {

                updateShopButtonTexts();
            }
        }
    }

    /**
     * Receives the search results. A null list is reported as a failure, while any non-null list,
     * even an empty one, replaces all shop arrays.
     */
    @Override
    public final void onResults(ArrayList<Place> shops) {

        if (progressDialog != null) {

            progressDialog.isShowing();
            progressDialog.dismiss();
        }

        if (shops != null) {

            // Old buttons are removed by ids 0 to n-1, using the previous shopNames length. This
            // must happen before the arrays are replaced below.
            if (shopNames != null) {

                LinearLayout linearLayout =
                        (LinearLayout) findViewById(IdResources.linearlayout);

                for (int i = 0; i < shopNames.length; i++) {

                    Button button = (Button) findViewById(i);
                    linearLayout.removeView(button);
                }
            }

            // The new arrays are sized to the result, so an empty list leaves zero-length arrays
            // rather than null.
            shopLatitudes = new double[shops.size()];
            shopLongitudes = new double[shops.size()];
            shopNames = new String[shops.size()];
            shopAddresses = new String[shops.size()];
            shopDistancesKm = new double[shops.size()];
            shopDistancesMi = new double[shops.size()];
            shopOpenExists = new boolean[shops.size()];
            shopOpen = new boolean[shops.size()];
            shopRatingExists = new boolean[shops.size()];
            shopRatings = new double[shops.size()];
            // Boxed copies keep the null that marks a missing open state or rating until it is
            // turned into the exists flags.
            Double[] ratings = new Double[shops.size()];
            Boolean[] openNow = new Boolean[shops.size()];
            // Results have arrived, so the provider of this search now describes the listed shops.
            lastLocationMethod = tempLocationMethod;
            int i = 0;

            for (Place next : shops) {

                shopLatitudes[i] = next.lat;
                shopLongitudes[i] = next.lng;
                shopNames[i] = next.name;
                shopAddresses[i] = next.vicinity;
                shopDistancesKm[i] = next.distanceKm;
                shopDistancesMi[i] = next.distanceMiles;
                openNow[i] = next.openNow;
                ratings[i] = next.rating;

                // Example: a shop with no open state and rating 4.2 stores shopOpenExists false,
                // shopOpen false, shopRatingExists true and shopRatings 4.2.
                if (openNow[i] != null) {

                    shopOpenExists[i] = true;
                    shopOpen[i] = next.openNow;
                } else {

                    shopOpenExists[i] = false;
                    shopOpen[i] = false;
                }

                if (ratings[i] != null) {

                    shopRatingExists[i] = true;
                    shopRatings[i] = next.rating;
                } else {

                    shopRatingExists[i] = false;
                    // The -1 is only a marker. addShopButtons checks shopRatingExists and never
                    // shows it.
                    shopRatings[i] = -1;
                }

                i++;
            }

            // An empty result shows the no-shops message and disables the map. Otherwise buttons
            // are built and the map is enabled.
            if (shops.size() == 0) {

                this.errorMessage = getString(StringResources.no_shops_found);
                setInfoText(this.errorMessage);
                showErrorDialog();
                displayMapButton.setEnabled(false);
            } else {

                addShopButtons();
                displayMapButton.setEnabled(true);
                setInfoText(getString(StringResources.select_shop));
            }
        } else {

            this.errorMessage = getString(StringResources.unable_to_get_shop_info);
            showErrorDialog();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which makes
     * the result false.
     */
    private boolean isPackageInstalled(String packagename) {
	    PackageManager pm = getPackageManager();
	    boolean installed = true;

	    try
	    {
	       pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	    }
	    catch (PackageManager.NameNotFoundException e)
	    {
	       installed = false;
	    }
	    return installed;
	}

    /**
     * Adds one button per shop to the layout in array order. Each button's view id is its array
     * index, and its ShopButtonListener holds the same index. The text lines are name, address,
     * distance, open state, and a rating when one exists. The open-state line is always present,
     * which updateShopButtonTexts relies on.
     */
    private void addShopButtons() {

        Button button;
        LinearLayout linearLayout = (LinearLayout) findViewById(IdResources.linearlayout);

        for (int i = 0; i<shopNames.length; i++) {

            button = new Button(context);
            button.setTextColor(Color.BLACK);
            button.setPadding(5, 20, 5, 20);
            // The unit preference is read again for each shop. Position 0 shows both units, 1
            // shows miles, and anything else shows kilometres.
            SharedPreferences mPrefs = getSharedPreferences(getString(StringResources.measurement_unit_preference),
                                                                      Context.MODE_PRIVATE);
            int selectedPosition = mPrefs.getInt(getString(StringResources.selected_measurement_unit_position),
                                                 0);
            String buttonText = shopNames[i] +
                                "\n" +
                                shopAddresses[i] +
                                "\n" +
                                getString(StringResources.approximate_distance) +
                                ": ";

            switch (selectedPosition) {

                case 0:

                    // Example with position 0, 1.2 mi and 1.9 km: the text reads 1.2, the mile
                    // unit, a slash, 1.9, then the kilometre unit.
                    buttonText += shopDistancesMi[i] + " " +
                                  getString(StringResources.mi) +
                                  "/" +
                                  shopDistancesKm[i] + " " +
                                  getString(StringResources.km);
                    break;

                case 1:

                    buttonText += shopDistancesMi[i] + " " +
                                  getString(StringResources.mi);
                    break;

                default:

                    buttonText += shopDistancesKm[i] + " " +
                                  getString(StringResources.km);
                    break;
            }

            // A known open or closed state picks its own background and line. An unknown state
            // gets the neutral background and the may-be-open line.
            if (shopOpenExists[i] == true) {

                if (shopOpen[i] == true) {

                    buttonText += "\n" + getString(StringResources.location_is_open);
                    button.setBackgroundResource(DrawableResources.open_shop_button_main);
                } else {

                    buttonText += "\n" + getString(StringResources.location_is_closed);
                    button.setBackgroundResource(DrawableResources.closed_shop_button_main);
                }
            } else {

                buttonText += "\n" + getString(StringResources.location_may_be_open_or_closed);
                button.setBackgroundResource(DrawableResources.shop_button_main);
            }

            if (shopRatingExists[i] == true) {

                buttonText += "\n" + getString(StringResources.shop_rating) + " " +
                        shopRatings[i] + getString(StringResources.shop_rating_out_of_five);
            }

            button.setText(buttonText);
            // The index becomes the view id so that onResults and updateShopButtonTexts can find
            // the button with findViewById(i).
            button.setId(i);
            ViewGroup.LayoutParams buttonParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(buttonParams);
            button.setOnClickListener(new ShopButtonListener(MainActivity.this, i));
            linearLayout.addView(button);
        }
    }

    // Replaces only the distance part of each shop button's text with the selected unit
    private void updateShopButtonTexts() {

        String approximateDistanceStr =
                getString(StringResources.approximate_distance);
        String oldButtonText;
        SharedPreferences mPrefs = getSharedPreferences(getString(StringResources.measurement_unit_preference),
                                                        Context.MODE_PRIVATE);
        int selectedPosition = mPrefs.getInt(getString(StringResources.selected_measurement_unit_position),
                                             0);

        // Needs the buttons from addShopButtons with ids 0 to n-1. The first occurrence of the
        // distance label is used: the head is kept up to the end of the label, and the tail starts
        // at the next line break, which begins the open-state line. Example: with label L and
        // position 2, "N\nA\nL: 1.2 mi/1.9 km\nOpen" becomes "N\nA\nL: 1.9 km\nOpen".
        for (int i = 0; i<shopNames.length; i++) {

            Button button = (Button) findViewById(i);
            oldButtonText = (String) button.getText();
            int distanceLabelPos = oldButtonText.indexOf(approximateDistanceStr);
            int colonPos = distanceLabelPos + approximateDistanceStr.length();
            int distanceEndPos = oldButtonText.indexOf("\n", colonPos);
            String firstPart = oldButtonText.substring(0, colonPos);
            String secondPart = oldButtonText.substring(distanceEndPos, oldButtonText.length());

            switch (selectedPosition) {

                case (0):

                    firstPart += ": " + shopDistancesMi[i] + " " +
                                getString(StringResources.mi) +
                                "/" +
                                shopDistancesKm[i] + " " +
                                getString(StringResources.km);
                    break;

                case (1):

                    firstPart += ": " + shopDistancesMi[i] + " " +
                                 getString(StringResources.mi);
                    break;

                default:

                    firstPart += ": " + shopDistancesKm[i] + " " +
                                 getString(StringResources.km);
                    break;
            }

            String newButtonText = firstPart + secondPart;
            button.setText(newButtonText);
        }
    }

    /**
     * Counts the opening, then starts DisplayMap with the current location and six arrays. After a
     * map-button press these are the live shop arrays; otherwise they are the fallback arrays.
     * Distances and ratings are not sent, and currentLocation must be non-null.
     */
    public final void openDisplayMap() {

        ++actualTimesMapOpened;
        tracker.send(new HitBuilders.EventBuilder().setCategory("Button Press")
                         .setAction("Times Map Opened This Session:" + actualTimesMapOpened)
                         .build());
        Intent displayMapIntent =
            new Intent(getApplicationContext(), DisplayMap.class);
        displayMapIntent.putExtra("com.selvolia.coffeelocator.currentLatitude",
                                  currentLocation.latitude);
        displayMapIntent.putExtra("com.selvolia.coffeelocator.currentLongitude",
                                  currentLocation.longitude);

        if (displayMapButtonPressed) {

            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopLatitudeArray",
                                      shopLatitudes);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopLongitudeArray",
                                      shopLongitudes);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopNameArray",
                                      shopNames);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopAddressArray",
                                      shopAddresses);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopOpenArray",
                                      shopOpen);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopOpenExistsArray",
                                      shopOpenExists);

        } else {

            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopLatitudeArray",
                                      fallbackLatitudes);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopLongitudeArray",
                                      fallbackLongitudes);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopNameArray",
                                      fallbackNames);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopAddressArray",
                                      fallbackAddresses);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopOpenArray",
                                      fallbackOpen);
            displayMapIntent.putExtra("com.selvolia.coffeelocator.shopOpenExistsArray",
                                      fallbackOpenExists);
        }

        startActivity(displayMapIntent);
    }

    /**
     * Decides the free or paid behaviour used by the EULA text, the ads, the exit prompt, the
     * rating prompt and openMap.
     */
    private boolean isFreeVersion() {

        // Any package name containing "pro" counts as paid, for example
        // "com.selvolia.coffeelocatorpro".
        return (!getPackageName().contains("pro"));
    }
}
