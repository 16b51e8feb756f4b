/*
 * Reads stores by id, or all of them as a sorted set.
 */
package com.lanlevio.edrive.manager.store.sql;

import com.lanlevio.edrive.manager.store.Store;

import java.util.SortedSet;

public interface StoreDao {

	Store get(int id);
	
	SortedSet<Store> getAll();
}
