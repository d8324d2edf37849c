/*
 * Holds two resource ids, one each for the map screen and the main screen, assigned once in a
 * static initializer.
 */
package com.selvolia.coffeelocator;

/**
 * Store menu resource ids for the display map and main screens
 */
public final class MenuResources {
	public final static int display_map;
	public final static int main;
	
	static {
		// Set in the static block, so callers read these at run time.
		display_map = 2131427328;
		main = 2131427329;
	}
}
