/*
 * Lets a bus pass through a Parcel within one process by writing only an integer key.
 * writeToParcel stores the instance under its hash code in a static map with weak values, and the
 * creator looks that key up again to return the same object.
 */
package com.lanlevio.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.MapMaker;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ConcurrentMap;

@Deprecated
public class ParcelableBus extends EventBus implements Parcelable {

	private static ConcurrentMap<Integer, ParcelableBus> eventBusMap = new MapMaker().weakValues()
			.<Integer, ParcelableBus> makeMap();

	public static final Parcelable.Creator<ParcelableBus> CREATOR = new Parcelable.Creator<ParcelableBus>() {
		@Override
		public ParcelableBus createFromParcel(Parcel parcel) {
			// Gives null when the key was never stored here or the bus has since been
			// garbage-collected.
			return eventBusMap.get(parcel.readInt());
		}

		@Override
		public ParcelableBus[] newArray(int size) {
			return new ParcelableBus[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int id = this.hashCode();
		eventBusMap.put(id, this);
		parcel.writeInt(id);
	}

}
