/*
 * Keeps one Google Analytics tracker per TrackerType for the whole application, creating each
 * lazily on its first request and reusing it afterwards. Activities such as DisplayMap get their
 * tracker from the application object through getTracker.
 */
package com.selvolia.coffeelocator;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class CoffeeLocator extends Application {

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-00000000-0";

    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
    /**
     * Synchronized so that two callers asking for the same type at once cannot both build a
     * tracker. GLOBAL_TRACKER, and any other unmatched type, uses the global tracker resource.
     */
    public final synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(0);
            Tracker t;

            if (trackerId == TrackerType.COFFEE_LOCATOR_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerType.ECOMMERCE_TRACKER) {
                t = analytics.newTracker(XmlResources.ecommerce_tracker);
            } else {
                t = analytics.newTracker(XmlResources.global_tracker);
            }

            t.enableExceptionReporting(true);
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

}
