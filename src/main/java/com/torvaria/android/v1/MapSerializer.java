package com.torvaria.android.v1;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Serializes the additional parameters of a registration as a JSON object. Keys are sorted, so
 * the same parameters always give the same text (and the same checksum).
 */
class MapSerializer {

	public static String serializeMap(Map<String, Object> map) {
		return new JSONObject(new TreeMap<String, Object>(map)).toString();
	}
}
