/*
 * Lists three location sources: GPS, NETWORK and LAST_KNOWN.
 */
package com.selvolia.coffeelocator;

enum LocationSource {
	GPS, NETWORK, LAST_KNOWN;
}
