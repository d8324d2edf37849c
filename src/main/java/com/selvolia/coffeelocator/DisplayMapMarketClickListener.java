package com.selvolia.coffeelocator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

final class DisplayMapMarketClickListener implements DialogInterface.OnClickListener {
	final DisplayMap map;
	private final Context context;
	
	DisplayMapMarketClickListener(DisplayMap map, Context context) {
		this.map = map;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("market://details?id=" + map.packageName);
		
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		// startActivity throws ActivityNotFoundException when no installed app handles the market
		// scheme. Catching it shows a long toast asking for the store app and logs an "Error"
		// event instead of letting the click crash the app.
		try {
			map.startActivity(goToMarket);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(this.context, map.getString(StringResources.install_google_play_store_app), Toast.LENGTH_LONG).show();
			
			map.tracker.send(new HitBuilders.EventBuilder().setCategory("Error").setAction("Market not installed.").build());
		}
	}
}
