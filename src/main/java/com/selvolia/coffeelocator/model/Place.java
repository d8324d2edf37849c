/*
 * Plain mutable record of one cafe result; boxed rating and openNow stay null when absent.
 */
package com.selvolia.coffeelocator.model;

public final class Place {

	public String name;
	public String vicinity;
	public Double rating;
	public Boolean openNow;
	public double lat;
	public double lng;
	public double distanceKm;
	public double distanceMiles;

}
