/*
 * Receives the list of places found by a nearby search once it finishes.
 */
package com.selvolia.coffeelocator;

import com.selvolia.coffeelocator.model.Place;

import java.util.ArrayList;

interface NearbyCallbacks {
	void onResults(ArrayList<Place> results);
}
