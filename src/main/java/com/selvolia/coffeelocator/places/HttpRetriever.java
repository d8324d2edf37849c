/*
 * Performs a blocking HTTP GET and returns the whole response body as one string, or the marker
 * ERROR when the status is not 200 or any exception is thrown.
 */
package com.selvolia.coffeelocator.places;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
* This class is used for the HTTP GET requests for all the API calls
*/
public final class HttpRetriever{

	public static String fetch(String urltoString){
		
		String retrievedString = new String();
		HttpURLConnection urlConnection = null;
		try{
			URL url = new URL(urltoString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.connect();
			int httpStatus = urlConnection.getResponseCode();
			// Any status other than 200 yields ERROR without the body being read.
			if(httpStatus == HttpURLConnection.HTTP_OK) {
				try (BufferedReader streamReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
					String in;
					while ((in = streamReader.readLine()) != null) {
						// Lines are joined without their line breaks, which does not affect the
						// JSON parsed from the result.
						retrievedString += in;
					}
				}
			} else {
				retrievedString = "ERROR";
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			retrievedString = "ERROR";

		} catch (IOException e){
			e.printStackTrace();
			retrievedString = "ERROR";
		} catch (Exception e){
			e.printStackTrace();
			retrievedString ="ERROR";
		} finally {
			// Runs on success and on every caught failure, so the connection is released either
			// way.
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return retrievedString;
	}

}
