package com.google.android.gms.a;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the analytics entry point. Nothing is sent: trackers write each hit to
 * android.util.Log.
 */
public final class e {
	private static e instance;
	private static final Logger logger = new Logger();
	private final Context context;

	private e(Context context) {
		this.context = context;
	}

	/** The shared instance. */
	public static synchronized e a(Context context) {
		if (instance == null) {
			instance = new e(context.getApplicationContext());
		}
		return instance;
	}

	/** The logger. */
	public static Logger e() {
		return logger;
	}

	/** A tracker for a property id. */
	public o a(String propertyId) {
		return new o(propertyId);
	}

	/** A tracker from an XML configuration resource, reading its ga_trackingId. */
	public o a(int configResId) {
		String trackingId = null;
		try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG
						&& "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					trackingId = parser.nextText().trim();
					break;
				}
			}
		} catch (Exception ex) {
			throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, ex);
		}
		return new o(trackingId);
	}

	/** Stand-in for the analytics logger. */
	public static final class Logger {
		int level;

		public void a(int level) {
			this.level = level;
		}
	}
}
