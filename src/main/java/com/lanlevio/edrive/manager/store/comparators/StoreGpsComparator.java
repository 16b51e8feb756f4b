/*
 * Orders stores by straight-line distance from a fixed current location, nearest first.
 */
package com.lanlevio.edrive.manager.store.comparators;

import android.location.Location;

import com.lanlevio.edrive.manager.store.Store;

import java.util.Comparator;

public class StoreGpsComparator implements Comparator<Store> {
	
	private final Location currentLocation;

	public StoreGpsComparator(Location currentLocation) {
		this.currentLocation = currentLocation;
	}

	@Override
	public int compare(Store magasin1, Store magasin2) {
		// Stores with no location keep Double.MAX_VALUE, so they sort after every located store,
		// and two such stores compare as equal.
		Double distance1 = Double.MAX_VALUE;
		Double distance2 = Double.MAX_VALUE;
		
		if(magasin1.getLocation() != null) {
			// Location.distanceTo returns metres as a float, widened here so both sides compare as
			// Double.
			distance1 = (double) magasin1.getLocation().distanceTo(currentLocation);
		}
		
		if(magasin2.getLocation() != null) {
			distance2 = (double) magasin2.getLocation().distanceTo(currentLocation);
		}
		
		return distance1.compareTo(distance2);
	}
}
