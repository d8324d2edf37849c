package com.selvolia.coffeelocator;

/**
 * The types of Google analytics trackers implemented in this app. 
 */
public enum TrackerType {
    /**
     * Uses the property id from CoffeeLocator directly.
     */
    COFFEE_LOCATOR_TRACKER,

    /**
     * Uses the global_tracker configuration.
     */
    GLOBAL_TRACKER,

    /**
     * Uses the ecommerce_tracker configuration.
     */
    ECOMMERCE_TRACKER,
}
