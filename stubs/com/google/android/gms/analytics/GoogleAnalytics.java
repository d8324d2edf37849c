package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the analytics entry point. Nothing is sent: trackers write each hit to
 * android.util.Log.
 */
public final class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Logger logger = new Logger();
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	/** The shared instance. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics(context.getApplicationContext());
		}
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	/** A tracker for a property id. */
	public Tracker newTracker(String propertyId) {
		return new Tracker(propertyId);
	}

	/** A tracker from an XML configuration resource, reading its ga_trackingId. */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG
						&& "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					// Only ga_trackingId is read here; the real library also applies other
					// settings from this file, such as ga_autoActivityTracking and
					// ga_reportUncaughtExceptions.
					trackingId = parser.nextText().trim();
					break;
				}
			}
		} catch (Exception ex) {
			throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, ex);
		}
		return new Tracker(trackingId);
	}
}
