package com.selvolia.coffeelocator;

// POJO for storing a location.
final class Coordinates {
	
	final MainActivity activity;
	
	double latitude;
	double longitude;
	
	Coordinates(MainActivity activity) {
		this.activity = activity;
	}
}
