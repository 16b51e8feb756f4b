// Stand-in for Google Analytics' tracker (analytics service, not served here): it keeps its fields,
// among them a client id, and sends no hit anywhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {
	private final Map<String, String> fields = new HashMap<>();

	Tracker() {
		fields.put("&cid", UUID.randomUUID().toString());
	}

	public void setScreenName(String screenName) {
		fields.put("&cd", screenName);
	}

	public String get(String key) {
		return fields.get(key);
	}

	public void send(Map<String, String> hit) {
	}
}
