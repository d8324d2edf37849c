package com.selvolia.coffeelocator;

import android.app.Application;

import java.util.HashMap;

/**
 * Application-wide holder for analytics trackers, so every activity shares the same tracker per
 * TrackerType.
 */
public class CoffeeLocator extends Application {

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-00000000-0";

    HashMap<TrackerType, com.google.android.gms.a.o> trackers = new HashMap<TrackerType, com.google.android.gms.a.o>();
    /**
     * Builds trackers lazily, at most one per TrackerType, and reuses them afterwards. The method
     * is synchronized so two concurrent first calls can't create two trackers for the same type.
     */
    public final synchronized com.google.android.gms.a.o getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            com.google.android.gms.a.e analytics = com.google.android.gms.a.e.a(this);
            com.google.android.gms.a.e.e().a(0);
            com.google.android.gms.a.o t;

            if (trackerId == TrackerType.COFFEE_LOCATOR_TRACKER) {
                t = analytics.a(PROPERTY_ID);
            } else if (trackerId == TrackerType.ECOMMERCE_TRACKER) {
                t = analytics.a(XmlResources.ecommerce_tracker);
            } else {
                t = analytics.a(XmlResources.global_tracker);
            }

            t.a(true);
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

}
