package com.selvolia.coffeelocator;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

final class ProMarketClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	ProMarketClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("market://details?id=com.selvolia.coffeelocatorpro");
		
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		// If no installed app handles the market scheme, startActivity throws
		// ActivityNotFoundException. The catch shows a long toast asking for the store app and
		// logs an error event rather than crashing.
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(activity.context, activity.getString(StringResources.install_google_play_store_app), Toast.LENGTH_LONG).show();
			
			activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Error").setAction("Market not installed.").build());
		}
	}
}
