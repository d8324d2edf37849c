package com.selvolia.coffeelocator;

/**
 * Store values that work with layout resource ids
 */
public final class LayoutResources {
	public final static int activity_display_map;
	public final static int activity_main;
	
	static {
		// Set in the static block, so callers read these at run time.
		activity_display_map = 2130903040;
		activity_main = 2130903041;
	}
}
