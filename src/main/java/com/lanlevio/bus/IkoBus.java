package com.lanlevio.bus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.greenrobot.event.EventBus;

/**
 * Bus que l'on récupère en fonction d'un id pour communiquer entre les parent et les enfants qui ont le même id
 */
public class IkoBus extends EventBus {

	private static final WeakValueHashMap<String, IkoBus> mEventBusMap = new WeakValueHashMap<String, IkoBus>();

	private String mId = null;

	protected IkoBus(String id) {
		mId = id;
	}

	public @Nullable String getId() {
		return mId;
	}

	/**
	 * A null or empty id throws. The same id gives back the same bus while the map still holds it,
	 * so a parent and its children that share an id post to one bus.
	 */
	public static IkoBus getById(@NonNull String id) {
		if (id == null || id.isEmpty())
			throw new RuntimeException("L'id du bus est null ou est vide");

		// The lock makes check-then-insert atomic, so two threads asking for a new id cannot
		// create two buses.
		synchronized (mEventBusMap) {
			IkoBus bus = mEventBusMap.get(id);
			if (bus != null) {
				return bus;
			} else {
				bus = new IkoBus(id);
				mEventBusMap.put(id, bus);
				return bus;
			}
		}
	}

}
