package com.lanlevio.edrive.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps open SQLite handles keyed by file name, all inside the app's databases folder. Most public
 * methods lock on this instance.
 */
public class SQLiteDBManager {

	private Map<String, SQLiteDatabase> databasesMap;
	private final File path;
	private Context context;
	private Set<String> attachedDb = new HashSet<String>();
	
	private static SQLiteDBManager instance;

	public SQLiteDBManager(Context context) {
		this.context = context;
		// "test" is used only to find the databases folder. No file of that name is created.
		// mkdirs makes sure the folder exists so files can be created in it.
		this.path = context.getDatabasePath("test").getParentFile();
		path.mkdirs();
		this.databasesMap = new HashMap<String, SQLiteDatabase>();
	}
	
	/**
	 * The first call's context is kept. Later calls ignore their argument.
	 */
	public static SQLiteDBManager newInstance(Context context) {
		if(instance == null) {
			instance = new SQLiteDBManager(context);
		}
		return instance;
	}

	/**
	 * 
	 * create a database from sql strings, can call sql function in class, done in a synchronized way
	 * 
	 * @param dbName : name of database
	 * @param base_version : version of database
	 * @param sqls : list of sql commands (create table if not exists...)
	 */
	public synchronized void initDatabaseFromRequests(String dbName, int base_version, String[] sqls) {
		// The version number is expected to be part of dbName. When that exact file is missing,
		// every file whose name contains the name without the version text is deleted first. For
		// example, "client3" with version 3 removes "client1" and "client2".
		boolean databaseExist = databaseExist(dbName);
		if(!databaseExist) {
			//delete any older database versions !
			removeOldBase(dbName.replace("" + base_version, ""));
		}
		// An existing file is opened read-write. A missing one is created empty. The sqls then run
		// every time, so each one must be safe to repeat.
		SQLiteDatabase current = databasesMap.get(dbName);
		SQLiteDatabase database = (current != null && current.isOpen()) ? current : (databaseExist ? openDatabase(dbName) : SQLiteDatabase.openOrCreateDatabase(new File(path, dbName), null));
		databasesMap.put(dbName, database);
		if(sqls != null) {
			for(String sql : sqls) {
				execSQL(dbName, sql);
			}
		}
	}

	/**
	 * copy a database asset to the databases folder, done in a synchronized way
	 * 
	 * @param {String} dbName : name of the database the filename must be the same than dbName
	 * 
	 * */
	public synchronized void addDatabaseFromAsset(String dbName) {
		// The copy happens only when the file is missing, so an existing database is never
		// overwritten. If an IOException occurs, it is printed and the name stays unregistered.
		SQLiteDatabase database = null;
		try {
			database = createAndOpenDatabase(dbName, null);
			databasesMap.put(dbName, database);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create & open database from sql string, done in a synchronized way
	 * 
	 * @param dbName : name of the database
	 * @param base_version : database version
	 * @param sqls : list of sql string
	 */
	public synchronized void addDatabaseFromRequests(String dbName, int base_version, String[] sqls) {
		createManuallyDatabase(dbName, base_version, sqls);
	}

	private void createManuallyDatabase(String dbName, int base_version, String[] sqls) {
		boolean databaseExist = databaseExist(dbName);
		if(!databaseExist) {
			//delete any older database versions !
			removeOldBase(dbName.replace("" + base_version, ""));
		}
		SQLiteDatabase database = (databaseExist ? openDatabase(dbName) : SQLiteDatabase.openOrCreateDatabase(new File(path, dbName), null));
		databasesMap.put(dbName, database);
		if(sqls != null) {
			for(String sql : sqls) {
				execSQL(dbName, sql);
			}
		}
	}

	private void removeOldBase(String dbName2) {
		File[] files = path.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				// Matching is by substring, so journal files and any other name that contains
				// dbName2 are deleted as well.
				return pathname.getName().contains(dbName2);
			}
		});
		for(File f : files) {
			f.delete();
		}
	}

	/**
	 * create database from asset and return it or database in database file if already exists
	 * 
	 * @param dbName : name of the database
	 * @return {@link SQLiteDatabase} database in writable mode */ 
	private SQLiteDatabase createAndOpenDatabase(String dbName, byte[] data) throws IOException {
		// When data is null, the bytes come from the asset with the same name. Otherwise the given
		// bytes are written.
		createDatabase(dbName, data);
		SQLiteDatabase database = openDatabase(dbName);
		return database;
	}

	/**
	 * copy database located in asset/ to databases/ if not already exist, done in a synchronized way
	 * 
	 * @param dbName : name of database (filename must be equals to it)
	 * @throws IOException */
	private synchronized void createDatabase(String dbName, byte[] data) throws IOException {
		if(!databaseExist(dbName)) {
			copyDatabase(dbName, data);
		}
	}

	/**
	 * copy dbName from assets/ to databases/, done in a synchronized way
	 * 
	 * @param dbName : name of database (filename must be equals to database name)
	 * @throws IOException */
	private synchronized void copyDatabase(String dbName, byte[] data) throws IOException {
		InputStream input;
		if(data == null) {
			input = context.getAssets().open(dbName);
		} else {
			input = new ByteArrayInputStream(data);
		}
		File file = new File(path, dbName);
		boolean copied = false;
		try {
			OutputStream ouput = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[32768];
				int length;
				// Copying stops once read returns 0 or -1. Each chunk is at most 32768 bytes.
				while ((length = input.read(buffer)) > 0) {
					ouput.write(buffer, 0, length);
				}
				ouput.flush();
			} finally {
				ouput.close();
			}
			copied = true;
		} finally {
			if(!copied) {
				file.delete();
			}
			input.close();
		}
	}

	/**
	 * open database named dbName if already exists 
	 * 
	 * @param dbName : database name
	 * @return {@link SQLiteDatabase} WRITABLE database
	 * @throws SQLException */ 
	private synchronized SQLiteDatabase openDatabase(String dbName) throws SQLException {
		File database = new File(path, dbName);
		// NO_LOCALIZED_COLLATORS lets a file without Android's locale metadata table open. Opening
		// fails with an SQLiteException if the file is missing, so callers check for it first.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		return db;
	}
	
	private boolean databaseExist(String dbName) {
		File dbFile = new File(path, dbName);
		return dbFile.exists();
	}

	/**
	 * close all database from list, done in a synchronized way */
	private synchronized void closeDBs() {
		// This only closes the handles. The entries stay in the map until closeDBsAndRemovesOfList
		// clears them.
		if(databasesMap.size() > 0) {
			for(String name : databasesMap.keySet()) {
				databasesMap.get(name).close();
			}
		}
	}
	
	/**
	 * call {@link SQLiteDBManager#closeDBs()} method and clear databases list, done in a synchronized way 
	 */
	public synchronized void closeDBsAndRemovesOfList() {
		closeDBs();
		databasesMap.clear();
		attachedDb.clear();
	}
	
	private boolean containsAndNotNullDatabase(String dbName) {
		return databasesMap.containsKey(dbName) && databasesMap.get(dbName) != null;
	}

	/**
	 * Rawquery from sql, done in a synchronized way 
	 * 
	 * @param sql : sql command to execute
	 * @param vars : sql parameters
	 * @return {@link Cursor} or null if database don't exist 
	 */
	public synchronized Cursor rawQuery(String dbName, String sql, String[] vars) {
		// The caller is responsible for closing the returned cursor.
		return containsAndNotNullDatabase(dbName) ? databasesMap.get(dbName).rawQuery(sql, vars) : null;
	}

	/**
	 * call {@link SQLiteDatabase#beginTransaction()}, done in a synchronized way
	 * 
	 * @return devuelve true si la transaccion ha sido iniciada y false en caso contrario.
	 * si devuelve false no se realiza transaccion alguna
	 * 
	 * @param dbName : databasename */
	public synchronized boolean beginTransaction(String dbName) {
		// This returns false rather than throwing when the name is not registered. The same rule
		// holds for the other transaction methods and for execSQL.
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				return false;
			}
			if(containsAndNotNullDatabase(dbName)) {
				databasesMap.get(dbName).beginTransaction();
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * call {@link SQLiteDatabase#setTransactionSuccessful()}, done in a synchronized way
	 * 
	 * @return devuelve true si el metodo del SQLitedatabase fue llamado con exito, false en caso contrario
	 * 
	 * @param dbName : databasename */
	public synchronized boolean setTransactionSuccessful(String dbName) {
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				return false;
			}
			if(containsAndNotNullDatabase(dbName)) {
				databasesMap.get(dbName).setTransactionSuccessful();
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * call {@link SQLiteDatabase#inTransaction()}, done in a synchronized way
	 *
	 * @return devuelve el valor devuelto por el metodo de SQLitedatabase o en caso de ser nulo la base de datos, devuelve false
	 *
	 * @param dbName : databasename */
	public synchronized boolean inTransaction(String dbName) {
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				return false;
			}
			if(containsAndNotNullDatabase(dbName)) {
				return databasesMap.get(dbName).inTransaction();
			} else {
				return false;
			}
		}
	}
	
	/**
	 * call {@link SQLiteDatabase#endTransaction()}, done in a synchronized way
	 * 
	 * @return devuelve true si el metodo del SQLitedatabase fue llamado con exito, false en caso contrario
	 * 
	 * @param dbName : databasename */
	public synchronized boolean endTransaction(String dbName) {
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				return false;
			}
			if(containsAndNotNullDatabase(dbName)) {
				databasesMap.get(dbName).endTransaction();
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * execute sql command, done in a synchronized way
	 * 
	 * @param dbName : name of database
	 * @param sql : sql command
	 * @param vars : sql parameters
	 * 
	 * @return devuelve true si el metodo del SQLitedatabase fue llamado con exito, false en caso contrario
	 * */
	public synchronized boolean execSQL(String dbName, String sql, String... vars) {
		// With no vars, an empty array is passed to execSQL.
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				return false;
			}
			db.execSQL(sql, vars);
			return true;
		}
	}
	
	/**
	 * return {@link SQLiteStatement}, done in a synchronized way
	 * 
	 * @param dbName : name of database
	 * @param sql : sql command
	 * @return {@link SQLiteStatement}*/
	public synchronized SQLiteStatement compileStatement(String dbName, String sql) {
		// Unlike the other methods, this one throws for an unknown name instead of returning false
		// or null.
		synchronized(databasesMap) {
			SQLiteDatabase db = databasesMap.get(dbName);
			if(db == null) {
				throw new IllegalStateException("no database with name " + dbName);
			}
			return db.compileStatement(sql);
		}
	}
	
	public synchronized void attachDatabaseOnly(String aDataBaseName, String attachedDataBaseName, String attachAs) {
		// Aliases are tracked across all databases, not per database. Once an alias is attached to
		// one database, the same alias on another is skipped, and a repeated attach does nothing.
		// The file name is quoted in the SQL; the alias is inserted as written.
		if(containsAndNotNullDatabase(aDataBaseName) && !attachedDb.contains(attachAs)) {
			Log.d("attach", aDataBaseName + "is open : " + databasesMap.get(aDataBaseName).isOpen());
			databasesMap.get(aDataBaseName).execSQL("attach database '" + attachedDataBaseName + "' as " + attachAs);
			attachedDb.add(attachAs);
		}
	}
	
	public synchronized void detachDatabaseOnly(String aDataBaseName, String attachAs) {
		if(containsAndNotNullDatabase(aDataBaseName) && attachedDb.contains(attachAs)) {
			databasesMap.get(aDataBaseName).execSQL("detach database '" + attachAs + "'");
			attachedDb.remove(attachAs);
		}
	}
	
	public synchronized void attachMemoryDatabase(String aDataBaseName, String attachAs) {
		if(containsAndNotNullDatabase(aDataBaseName) && !attachedDb.contains(attachAs)) {
			// ':memory:' creates an empty database that belongs to this connection alone. Its
			// content is lost when it is detached or the connection is closed.
			databasesMap.get(aDataBaseName).execSQL("attach database ':memory:' as " + attachAs);
			attachedDb.add(attachAs);
		}
	}

}
