/*
 * Orders stores by their display order value, ascending, for use in sorted sets and sorts.
 */
package com.lanlevio.edrive.manager.store.comparators;

import com.lanlevio.edrive.manager.store.Store;

import java.util.Comparator;

/**
 * Comparateur par défaut des magasins : compare l'ordre d'affichage
 */
public class StoreDefaultComparator implements Comparator<Store> {

	@Override
	public int compare(Store magasin1, Store magasin2) {
		
		if(magasin1.getOrder() < magasin2.getOrder()) {
			return -1;
		} else if(magasin1.getOrder() == magasin2.getOrder()) {
			return 0;
		}
		return 1;
	}
}
