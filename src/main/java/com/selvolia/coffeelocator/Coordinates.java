package com.selvolia.coffeelocator;

// POJO for storing a location.
final class Coordinates {
	
	final MainActivity activity;
	
	double latitude;
	double longitude;
	
	private Coordinates(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is ignored and only selects this package-visible constructor over the
	 * private one.
	 */
	Coordinates(MainActivity activity, byte unused) {
		this(activity);
	}
}
