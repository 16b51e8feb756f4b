// Stand-in for Firebase's RemoteMessage (push service, not served here): a message that carries its
// data map, read from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public Map<String, String> getData() {
		Map<String, String> data = new HashMap<>();
		for (String key : bundle.keySet()) {
			if (!key.startsWith("google.") && bundle.get(key) instanceof String) {
				data.put(key, bundle.getString(key));
			}
		}
		return data;
	}

	public Notification getNotification() {
		return null;
	}

	public String getMessageType() {
		return bundle.getString("message_type");
	}

	public static class Notification {
	}
}
