/*
 * Queries the Google Maps nearby-search and directions web services and turns their JSON replies
 * into app values. findNearby turns each cafe result into a Place and computes its straight-line
 * distance from the search centre. getDirections flattens the first route into a list of strings.
 * Both build URLs from baseAddress, treat an ERROR or empty reply as failure and round distances
 * with round2.
 */
package com.selvolia.coffeelocator.places;

import android.text.Html;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.selvolia.coffeelocator.model.Place;

public final class PlaceFinder {

	private HttpRetriever retriever;

	/**
	 * Default constructor
	 * Initializes the HttpRetriever object
	 */
	public PlaceFinder() {
		this.retriever = new HttpRetriever();
	}

	
	/**
	 * Returns places location list of location and basic details of cafes near to them
	 * @param lat latitude of the centre point of the search
	 * @param lng longitude of the centre point of the search
	 * @return places location list
	 */
	public final ArrayList<Place> findNearby(double lat, double lng){
		// Null is the failure result, and it is replaced only for status OK or ZERO_RESULTS (an
		// empty list), so callers can tell an error from an empty search.
		ArrayList<Place> placeList = null;
		final String API_KEY = "YOUR_API_KEY";
		// Results are ranked by distance and limited to the cafe type.
		String apiRequest = baseAddress() + "/maps/api/place/nearbysearch/json?"
				+ "location=" + lat + "," + lng
				+ "&rankby=distance&types=cafe"
				+ "&sensor=true"
				+ "&key=" + API_KEY;
		String retrievedString = this.retriever.fetch(apiRequest);
		if(retrievedString != null && ((retrievedString.equals("ERROR")) == false) && ((retrievedString.equals("")) == false) ){
			try {
				JSONObject jsonObject = new JSONObject(retrievedString);
				if (jsonObject.length()>0){
					String status = jsonObject.getString("status");
					// Only set placeList to non null value when search has been successful
					if (status.equalsIgnoreCase("OK")){
						placeList = new ArrayList<Place>();
						JSONArray jsonResults = jsonObject.getJSONArray("results");
						for (int result = 0; result < jsonResults.length(); result++){
							Place place = new Place();
							JSONObject currentObject = jsonResults.getJSONObject(result);
							// Name, vicinity and geometry.location are required; a missing key
							// throws, and the catch below returns null for the whole search, not
							// just this entry.
							place.name = currentObject.getString("name");
							place.vicinity = currentObject.getString("vicinity");
							if(currentObject.has("rating")){
								place.rating = currentObject.getDouble("rating");
							}
							// openNow stays null both when opening_hours is missing and when it
							// lacks open_now.
							if(currentObject.has("opening_hours")){
								JSONObject openingHours = currentObject.getJSONObject("opening_hours");
								if(openingHours.has("open_now")){
									place.openNow = openingHours.getBoolean("open_now");
								} else {
									place.openNow = null;
								}
							}
							place.lat = currentObject.getJSONObject("geometry").getJSONObject("location").getDouble("lat");
							place.lng = currentObject.getJSONObject("geometry").getJSONObject("location").getDouble("lng");

							// Some silly maths to calculate the distance between user and point
							double destLat = place.lat;
							double destLng = place.lng;
							double earthRadius = 6371; //kilometers
							// Haversine formula: a is the squared half-chord between centre and
							// cafe, and c is the central angle in radians.
							double dLat = Math.toRadians(lat-destLat);
							double dLng = Math.toRadians(lng-destLng);
							double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
									Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(destLat)) *
									Math.sin(dLng/2) * Math.sin(dLng/2);
              		        double c = 2 *  Math.asin(Math.sqrt(a));
							// Example: points 0.01 degrees of latitude apart give c ≈ 0.00017453
							// rad, so 6371 × c ≈ 1.112, rounded to 1.11 km; miles come from that
							// rounded value, 1.11 × 0.621371 ≈ 0.690, so 0.69.
							place.distanceKm = round2(earthRadius * c);
							place.distanceMiles = round2(place.distanceKm * 0.621371 );
							placeList.add(place);
						}



					} else if (status.equalsIgnoreCase("ZERO_RESULTS")){
						// No results found
						placeList = new ArrayList<Place>();
					}
				}

			} catch (Exception e){
				e.printStackTrace();
				placeList = null;
			}
		}
		return placeList;
	}

	/**
	 * Returns a flat list: index 0 is the total distance as "km,miles", index 1 the encoded
	 * overview polyline, then an instruction and a "km,miles" string for each step. Only the first
	 * route and leg are read, and the list is empty, never null, on failure or a status other than
	 * OK.
	 */
	public final ArrayList getDirections(double curLat, double curLng, double destLat, double destLng){
		ArrayList<String> directionList = new ArrayList<String>();

		String apiRequest = baseAddress() + "/maps/api/directions/json?"
				+ "origin=" + curLat + "," + curLng
				+ "&destination=" + destLat + "," + destLng
				+ "&sensor=true";

		this.retriever = new HttpRetriever();
		String retrievedString = this.retriever.fetch(apiRequest);
		if(retrievedString != null && ((retrievedString.equals("ERROR")) == false) && ((retrievedString.equals("")) == false) ){

			try{
				// Create JSONObject from the retrieved string
				JSONObject jsonObject = new JSONObject(retrievedString);
				if((jsonObject.getString("status").equalsIgnoreCase("OK")) && (jsonObject.length()>0)){
					JSONArray routes = jsonObject.getJSONArray("routes");
					JSONObject route = routes.getJSONObject(0);
					JSONObject overviewPolyline = route.getJSONObject("overview_polyline");
					String overviewPolylineString = overviewPolyline.getString("points");

					JSONArray legs = route.getJSONArray("legs");
					JSONObject leg = legs.getJSONObject(0);
					JSONObject totalDistance = leg.getJSONObject("distance");
					int distanceValue = totalDistance.getInt("value");
					// The value is in metres: 1234 m gives 1.234, rounded to 1.23 km, and 1.23 ×
					// 0.621371 ≈ 0.764, so 0.76 miles.
					double distanceKm = round2(distanceValue/1000.0);
					double distanceMiles = round2(distanceKm * 0.621371);
					String distanceKmString = String.valueOf(distanceKm);
					String distanceMilesString = String.valueOf(distanceMiles);
					directionList.add(distanceKmString + "," + distanceMilesString);

					directionList.add(overviewPolylineString);

					JSONArray steps = leg.getJSONArray("steps");

					for (int i=0; i< steps.length(); ++i){
						JSONObject step = steps.getJSONObject(i);
						// Html.fromHtml strips the markup to plain text; each step adds two
						// entries, so step i's text is at index 2 + 2i and its distance at 3 + 2i.
						String htmlInstruction = Html.fromHtml(step.getString("html_instructions")).toString();
						JSONObject stepDistanceObject = step.getJSONObject("distance");
						int stepDistanceValue = stepDistanceObject.getInt("value");
						double stepDistanceKm = round2(stepDistanceValue/1000.0);
						double stepDistanceMiles = round2(stepDistanceKm * 0.621371);
						String stepDistanceKmString = String.valueOf(stepDistanceKm);
						String stepDistanceMilesString = String.valueOf(stepDistanceMiles);
						String stepDistanceString = stepDistanceKmString + "," + stepDistanceMilesString;
						directionList.add(htmlInstruction);
						directionList.add(stepDistanceString);
					}

				}

			} catch (Exception e){
				// A failure part-way discards entries already added, so callers get a complete
				// list or an empty one.
				directionList = new ArrayList<String>();
				e.printStackTrace();
			}
		}

		return directionList;
	}
	
	/**
	 * The web services' base address; the system property coffeelocator.places.url points the
	 * requests elsewhere, such as a stand-in on this machine.
	 */
	private static String baseAddress() {
		// Read on every call, so a change to the property applies to the next request.
		return System.getProperty("coffeelocator.places.url", "https://maps.googleapis.com");
	}

	private static double round2(double value) {
		// Rounds to two decimals through hundredths: 0.666 becomes 66.6, rounds to 67, giving
		// 0.67.
		return Math.round(value * 100) / 100.0;
	}


}
