package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an analytics event builder: category, action and label. */
public final class i {
	private final Map<String, String> hit = new HashMap<String, String>();

	public i() {
		hit.put("type", "event");
	}

	public i a(String category) {
		hit.put("category", category);
		return this;
	}

	public i b(String action) {
		hit.put("action", action);
		return this;
	}

	public i c(String label) {
		hit.put("label", label);
		return this;
	}

	/** Builds the hit. */
	public Map<String, String> a() {
		return new HashMap<String, String>(hit);
	}
}
