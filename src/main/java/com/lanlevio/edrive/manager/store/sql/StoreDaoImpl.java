/*
 * Reads stores from the local database through DatabaseManager.execSQL, passing a SqlWriter whose
 * execute runs the query. get runs the single-store request and turns the first row into a Store,
 * or a placeholder store when no row matches. getAll walks every row of the list request and keeps
 * open stores in a set sorted by display order. Both go through readStore, which maps each column
 * to a Store field by looking up its position in the Select used for the query.
 */
package com.lanlevio.edrive.manager.store.sql;

import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.comparators.StoreDefaultComparator;
import com.lanlevio.sql.Select;

import java.util.SortedSet;
import java.util.TreeSet;

public class StoreDaoImpl implements StoreDao {

	protected static final String TAG = "StoreDaoImpl";
	
	/**
	 * Shared instance handed out by newInstance.
	 */
	private static StoreDaoImpl instance;
	private static final int MAX_SUGGESTS = 20;
	
	protected DatabaseManager databaseManager;
	protected SQLRequest sqlRequest;
	
	public StoreDaoImpl(DatabaseManager databaseManager, SQLRequest sqlRequest) {
		this.databaseManager = databaseManager;
		this.sqlRequest = sqlRequest;
	}
	
	/**
	 * Creates the instance only on the first call; later calls return that same object and ignore
	 * the arguments they pass.
	 */
	public static StoreDaoImpl newInstance(DatabaseManager databaseManager, SQLRequest sqlRequest) {
		if(instance == null) {
			instance = new StoreDaoImpl(databaseManager, sqlRequest);
		}
		return instance;
	}
	
	@Override
	public Store get(final int idStore) {
		return databaseManager.execSQL(new SqlWriter<Store>() {
			@Override
			public Store execute(SqlExecutor sqlExecutor) {
				// The store id is passed as the single query argument, as text.
				Cursor cursor = sqlExecutor.rawQueryWithType(
						SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
						sqlRequest.getGET_STORE().toString(),
						"" + idStore);

				// With no matching row, a placeholder store is returned instead of null, with
				// identifier "0", status 2, department "00" and empty text fields.
				if(cursor != null && cursor.moveToFirst()) {
					return readStore(sqlRequest.getGET_STORE(), cursor);
				} else {
					Store fakeStore = new Store();
					fakeStore.setIdentifier("0");
					fakeStore.setName("");
					fakeStore.setStatus(2);
					fakeStore.setStreetAndNumber("");
					fakeStore.setZipCode("");
					fakeStore.setDepartement("00");
					fakeStore.setTel("");
					fakeStore.setOpening("");
					
					return fakeStore;
				}
			}
		});
	}
	
	@Override
	public SortedSet<Store> getAll() {
		return databaseManager.execSQL(new SqlWriter<SortedSet<Store>>() {
			@Override
			public SortedSet<Store> execute(SqlExecutor sqlExecutor) {
				// The set sorts by order, so two stores sharing an order value collapse into one,
				// and the first one read is kept.
				SortedSet<Store> sortedSet = new TreeSet<Store>(new StoreDefaultComparator());
				Cursor cursor = sqlExecutor.rawQueryWithType(
						SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
						sqlRequest.getGET_STORES().toString());

				if(cursor != null && cursor.moveToFirst()) {
					do {
						Store magasin = readStore(sqlRequest.getGET_STORES(), cursor);
						// Rows whose store is not open are read but left out of the result.
						if(magasin.isOpen()) {
							sortedSet.add(magasin);
						}
					} while (cursor.moveToNext());
				}
				return sortedSet;
			}
		});
	}
	
	/**
	 * Column positions come from select.indexOf, so every column read here must be part of the
	 * Select that built the query passed to this cursor.
	 */
	protected Store readStore(Select select, Cursor cursor) {
		Store magasin = new Store();
		// Champ order
		magasin.setOrder(cursor.getInt(select.indexOf(StoreDataBase.STORE_ORDRE)));
		// Champ id
		magasin.setIdentifier(cursor.getString(select.indexOf(StoreDataBase.STORE_ID)));
		// Champ nommag
		magasin.setName(cursor.getString(select.indexOf(StoreDataBase.STORE_NOM)));
		// Champ status
		magasin.setStatus(cursor.getInt(select.indexOf(StoreDataBase.STORE_STATUT)));
		// Champ gps
		final String gpsPartsCoordinate = cursor.getString(select.indexOf(StoreDataBase.STORE_AVAD));
		// avad holds "latitude,longitude", e.g. "48.85,2.35" gives latitude 48.85 and longitude
		// 2.35; any other part count, or a null avad, leaves the location unset.
		try {
			final String[] parts = gpsPartsCoordinate.split(",");
			if(parts.length == 2) {
				double latitude = 0.0D;
				double longitude = 0.0D;
				// When both parts are present they are parsed as numbers; a non-numeric part
				// throws and is caught below.
				if(parts[0] != null && parts[1] != null) {
					latitude = Double.valueOf(parts[0]);
					longitude = Double.valueOf(parts[1]);
				}
				Location coordinate = new Location("database");
				coordinate.setLatitude(latitude);
				coordinate.setLongitude(longitude);
				magasin.setLocation(coordinate);
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception : " + e.getMessage(), e);
		}
		
		// Champ num
		magasin.setStreetAndNumber(cursor.getString(select.indexOf(StoreDataBase.STORE_NUM)));
		// Champ code postal
		magasin.setZipCode(handleZipCode(cursor.getString(select.indexOf(StoreDataBase.STORE_CODE_POSTAL))));
		// Champ ville
		magasin.setCity(cursor.getString(select.indexOf(StoreDataBase.STORE_VILLE)));
		// Champ departement
        magasin.setDepartement(cursor.getString(select.indexOf(StoreDataBase.STORE_DEPARTEMENT)));
		// Champ tel
		magasin.setTel(cursor.getString(select.indexOf(StoreDataBase.STORE_TELEPHONE)));
		// Champ opening
		magasin.setOpening(cursor.getString(select.indexOf(StoreDataBase.STORE_OUVERTURE)));
		// Champ closing
		magasin.setClosing(cursor.getString(select.indexOf(StoreDataBase.STORE_FERMETURE)));
		// Champ directeur
		magasin.setDirector(cursor.getString(select.indexOf(StoreDataBase.STORE_NOM_DIRECTEUR)));
		// Champ mail
		magasin.setMail(cursor.getString(select.indexOf(StoreDataBase.STORE_MAIL)));
		// Champ mail de contact
		magasin.setContactMail(cursor.getString(select.indexOf(StoreDataBase.STORE_CONTACT_MAIL)));
		// Champ contactcrm
		magasin.putFieldSpecific("STORE.CONTACTCRM", cursor.getInt(select.indexOf(StoreDataBase.STORE_CONTACTCRM)));
		
		return magasin;
	}
	
	/**
	 * Left-pads a zip code with zeros to five characters; for example "1000" runs the loop once
	 * and gives "01000", while a code of five or more characters comes back unchanged.
	 */
	protected static String handleZipCode(String rawZipCode) {
		String cpFinal = rawZipCode;
		for(int i=cpFinal.length(); i < 5; i++) {
			cpFinal = "0" + cpFinal;
		}
		return cpFinal;
	}
	

}
