package com.lanlevio.bus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Map whose values are only weakly held: once a value is no longer used elsewhere, its key reads
 * as absent. Not synchronized; callers lock it themselves.
 */
public class WeakValueHashMap<K, V> {

	private final Map<K, WeakReference<V>> mMap = new HashMap<K, WeakReference<V>>();

	public boolean containsKey(Object key) {
		return get(key) != null;
	}

	public V get(Object key) {
		WeakReference<V> reference = mMap.get(key);
		return reference == null ? null : reference.get();
	}

	/**
	 * Entries whose value has been collected are dropped here, so the map does not grow without
	 * bound.
	 */
	public V put(K key, V value) {
		Iterator<WeakReference<V>> iterator = mMap.values().iterator();
		while (iterator.hasNext()) {
			if (iterator.next().get() == null) {
				iterator.remove();
			}
		}
		WeakReference<V> previous = mMap.put(key, new WeakReference<V>(value));
		return previous == null ? null : previous.get();
	}
}
