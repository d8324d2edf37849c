package com.selvolia.coffeelocator;

import java.util.ArrayList;

/**
 * Host activity contract for nearby results; it has no cancellation callback.
 */
interface NearbyCallbacks {
	void onResults(ArrayList results);
}
