/*
 * Receives a finished search's results, or notice that the search was cancelled instead.
 */
package com.selvolia.coffeelocator;

import java.util.ArrayList;

interface SearchCallbacks {
	void onResults(ArrayList results);

	void onSearchCancelled();
}
