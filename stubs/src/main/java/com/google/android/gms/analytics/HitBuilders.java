// Stand-in for Google Analytics' hit builders (analytics service, not served here): each builds the
// map of a hit's fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Each builder fills a map of hit fields under parameter keys, and build returns a copy, so later
 * setters leave maps already built unchanged.
 */
public class HitBuilders {

	protected static class HitBuilder<T extends HitBuilder> {
		protected final Map<String, String> fields = new HashMap<>();

		public T setCustomDimension(int index, String dimension) {
			fields.put("&cd" + index, dimension);
			return (T) this;
		}

		public T setAll(Map<String, String> params) {
			fields.putAll(params);
			return (T) this;
		}

		public Map<String, String> build() {
			return new HashMap<>(fields);
		}
	}

	public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
		public AppViewBuilder() {
			fields.put("&t", "screenview");
		}
	}

	public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
		public ScreenViewBuilder() {
			fields.put("&t", "screenview");
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder(String category, String action) {
			fields.put("&t", "event");
			fields.put("&ec", category);
			fields.put("&ea", action);
		}

		public EventBuilder setLabel(String label) {
			fields.put("&el", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			fields.put("&ev", Long.toString(value));
			return this;
		}
	}
}
