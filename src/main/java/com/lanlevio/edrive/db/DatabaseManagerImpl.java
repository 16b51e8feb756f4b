/*
 * Manages one client SQLite database and attaches two synchronized databases to it under the
 * aliases nat and mag when their files resolve to non-empty paths. Client writes and typed reads
 * pass through beginSqlWork and endSqlWork, which hold one reentrant lock and count nesting; the
 * first write level opens a transaction that commits when that same level ends. execSQL gives a
 * SqlWriter an executor whose cursors are closed, releasing their levels, after the writer
 * returns. closeSynchronizedDB and reOpenSynchronizedDB detach and reattach nat and mag and reset
 * the flags that decide which read types are allowed.
 */
package com.lanlevio.edrive.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lanlevio.edrive.db.SqlExecutor.SqlWorkType;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase;
import com.lanlevio.patchclient.PatchClientJni;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB;
import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB;
import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.WRITING_CLIENT;
import static com.lanlevio.sql.QueryBuilder.SELECT;
import static com.lanlevio.sql.exp.ExpBuilder.AND;
import static com.lanlevio.sql.exp.ExpBuilder.OP_EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.l;

/** 
 *         <br/>
 *         <br/>
 *         DataBase Manager could manage all data base of the program.
 */
public class DatabaseManagerImpl implements DatabaseManager {

	/* **********************************************************************************************
	 * CONSTANT
	 * *********************************************************************************************
	 */

	private final static String TAG = "DataBasesManagerImpl";

	/**
	 * Name of the client database and the key passed to every SQLiteDBManager call here, so nat
	 * and mag are attached onto this same database.
	 */
	protected final static String CLIENT_NAME = "4bddClient.db";
	/**
	 * Schema version passed with the creation statements to initDatabaseFromRequests.
	 */
	protected final static int CLIENT_VERSION = 4;

	/* **********************************************************************************************
	 * PRIVATES VAR
	 * *********************************************************************************************
	 */

	private static DatabaseManagerImpl instance;
	/***Context for query SQL in DB*/
	protected Context context = null;
	/**boolean for concatenated mag*/
	private boolean mIsMagDBConcatenate = false;
	/* ----------------- Sync DB ---------------- */
	/**boolean for opened database */
	private boolean mSynchronizedDBOpenedMag  = false;
	/**
	 * These flags are set from whether an attach path was resolved, not from the attach result;
	 * isWorkTypePossible reads them to refuse reads that need nat or mag.
	 */
	private boolean mSynchronizedDBOpenedNat  = false;

	/**The file name of the database in the local storage.*/
	protected String mNatNameDatabase;
	/**
	 * Paths resolved by getFile at attach time; null or empty means that database was not
	 * attached.
	 */
	protected String mMagNameDatabase;

	/* ----------------- Threads ---------------- */
	/**Lock for multi-thread*/
	private final ReentrantLock mLockWork = new ReentrantLock();
	/**int for nested lock*/
	private int mNbNestedLock = 0;
	/**int for first nested write*/
	private int mFirstWriteNestedLevel = -1;

	/**
	 * Parent directory of the app's database path, used by getFile to resolve the synchronized
	 * file names.
	 */
	private final File databaseDirectory;

	Config config;
	protected SQLiteDBManager mSQLiteManager;
	protected SQLRequest sqlRequest;

	/**
	 * When initializeDatabases is false, nothing is created or attached and every flag stays false
	 * until openDatabases runs, for example through reOpenSynchronizedDB.
	 */
	public DatabaseManagerImpl(boolean initializeDatabases, Context context, Config appProperties, SQLRequest requests, SQLiteDBManager sqLiteDBManager) {
		this.context = context;
		this.config = appProperties;
		this.sqlRequest = requests;
		this.databaseDirectory = context.getDatabasePath("test").getParentFile();
		this.mSQLiteManager = sqLiteDBManager;
		if(initializeDatabases) {
			initializeDatabases();
		}
	}

	/**
	 * Later calls return the first instance and ignore all their arguments, including
	 * initializeDatabases.
	 */
	public static DatabaseManagerImpl newInstance(boolean initializieDatabases, Context context, Config appProperties, SQLRequest requests, SQLiteDBManager sqLiteDBManager) {
		if(instance == null) {
			instance = new DatabaseManagerImpl(initializieDatabases, context, appProperties, requests, sqLiteDBManager);
		}
		return instance;
	}

	/* **********************************************************************************************
	 * PROTECTS METHODS
	 * *********************************************************************************************
	 */

	/**
	 * Open DB for client, magasin database.
	 * 
	 * After that, mIsMagDBConcatenate, mSynchronizedDBOpenedNat and
	 * mSynchronizedDBOpenedMag are true or false, depending on the opening or
	 * not of these databases
	 */
	protected void initializeDatabases() {
		// Prepares the client database from the creation statements before openDatabases attaches
		// anything to it.
		mSQLiteManager.initDatabaseFromRequests(CLIENT_NAME, CLIENT_VERSION, sqlRequest.getCREATE_TABLE_CLIENT_IF_NOT_EXISTS());
		openDatabases();
	}

	protected void openDatabases() {
		Log.v(TAG, "Start open of database");
		attachSyncDatabases(config);
		// Only a resolved, non-empty path is checked here; whether attachDatabaseOnly succeeded is
		// not queried.
		mSynchronizedDBOpenedMag = mMagNameDatabase != null && mMagNameDatabase.length() > 0;
		mSynchronizedDBOpenedNat = mNatNameDatabase != null && mNatNameDatabase.length() > 0;
		// The concatenation test runs only when mag counts as open, since it reads
		// mag.sqlite_master.
		mIsMagDBConcatenate = mSynchronizedDBOpenedMag && testIsMagDBConcatenate();
	}

	// -- Specific attach and detach -- //
	// Attach the sync databases
	private void attachSyncDatabases(Config appProperties) {
		// Detaching both aliases first lets a repeated attach reuse the nat and mag names.
		detachSyncDatabase();

		mLockWork.lock();
		try {
			doAttachDatabase(appProperties);
		} finally {
			mLockWork.unlock();
		}
	}

	protected void doAttachDatabase(Config appProperties) {
		// Each configured name is resolved in the database directory; a null or empty result skips
		// that attach.
		mNatNameDatabase = getFile(appProperties.getPERSISTENCE_NAT_FILENAME());
		mMagNameDatabase = getFile(appProperties.getPERSISTENCE_MAG_FILENAME());
		if(mNatNameDatabase != null && mNatNameDatabase.length() > 0) {
			mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, mNatNameDatabase, "nat");
		}
		if(mMagNameDatabase != null && mMagNameDatabase.length() > 0) {
			mSQLiteManager.attachDatabaseOnly(CLIENT_NAME, mMagNameDatabase, "mag");
		}
	}

	// Dettach the sync database
	protected void detachSyncDatabase() {
		mSQLiteManager.detachDatabaseOnly(CLIENT_NAME, "nat");
		mSQLiteManager.detachDatabaseOnly(CLIENT_NAME, "mag");
	}

	/**
	 * Returns true only when mag has the flux config table and its row for table noeuds_produits
	 * and name ConcatSeparator holds exactly a comma; a missing table, a missing row or any other
	 * value gives false.
	 */
	private boolean testIsMagDBConcatenate() {
		mLockWork.lock();
		try {
			if (!isMagTableExist(ShelvesDataBase.FLUX_MAG_CONFIG.getName())) {
				return false;
			}

			String sql = SELECT(ShelvesDataBase.FLUX_MAG_CONFIG_VALUE)
					.where(AND(OP_EQUALS(c(ShelvesDataBase.FLUX_MAG_CONFIG_TABLE_NAME), l("noeuds_produits")),
							OP_EQUALS(c(ShelvesDataBase.FLUX_MAG_CONFIG_NAME), l("ConcatSeparator")))).toString();

			// This read type is refused, returning null, unless both flags are set; nat's flag is
			// set before this call, so a missing nat makes the result false.
			Cursor c = rawQueryWithType(READING_CLIENT_AND_SYNCHRONIZED_DB, sql, new String[0]);
			if (c != null) {
				boolean concat = false;
				if (c.moveToFirst()) {
					if (",".equals(c.getString(0))) {
						concat = true;
					}
				}
				// Closing through closeRawQueryWithType also calls endSqlWork, balancing the lock
				// and nesting level taken by rawQueryWithType.
				closeRawQueryWithType(c);
				return concat;
			}
			return false;
		} finally {
			mLockWork.unlock();
		}
	}

	/**To detect if a specific table exist*/
	private boolean isMagTableExist(String tableName) {
		int nb = 0;
		// Queries mag directly, not through beginSqlWork, so no availability flag or nesting level
		// is involved.
		Cursor mCount = mSQLiteManager.rawQuery(CLIENT_NAME, "SELECT count(*) FROM mag.sqlite_master WHERE type='table' AND name=?",
				new String[]{tableName});
		if (mCount != null) {
			if (mCount.moveToFirst()) {
				nb = mCount.getInt(0);
			}
			mCount.close();
		}
		return nb > 0;
	}

	/**
	 * Every non-null cursor the writer opens is recorded and closed in the finally block, which
	 * also releases that cursor's lock level; cursors are unusable after execute returns.
	 */
	private <T> T execSqlImpl(SqlWriter<T> writer){
		final Collection<Cursor> cursors = new ArrayList<Cursor>();
		try {
			return writer.execute(new SqlExecutor() {
				@Override
				public void execSQL(String str, String... params) {
					// WRITING_CLIENT passes isWorkTypePossible in every case; a write nested
					// inside an earlier write joins that write's transaction.
					if (beginSqlClientWrite()) {
						try {
							mSQLiteManager.execSQL(CLIENT_NAME, str, params);
						} finally {
							endSqlClientWrite();
						}
					}
				}

				@Override
				public Cursor rawQueryWithType(SqlWorkType workType, String query, String[] selectionArgs) {
					Cursor c = null;
					try {
						c = DatabaseManagerImpl.this.rawQueryWithType(workType, query, selectionArgs);
					} catch (SQLiteException exp) {
						Log.e(TAG, "SQLException : " + exp.getMessage(), exp);
						// Releases the level taken before the query failed; the caller then gets
						// null instead of the exception.
						endSqlClientWrite();
					}
					if (c != null) {
						cursors.add(c);
					}
					return c;
				}
			});
		} finally {
			for (Cursor c : cursors) {
				closeRawQueryWithType(c);
			}
		}
	}

	/**
	 * A SQLiteDatabaseCorruptException from the first run leads to one more full run of the same
	 * writer; a second one is logged and rethrown, and other exceptions pass straight through.
	 */
	@Override
	public <T> T execSQL(SqlWriter<T> writer){
		try {
			return execSqlImpl(writer);
		} catch (SQLiteDatabaseCorruptException exp) {
			// We retry one time
			try {
				return execSqlImpl(writer);
			} catch (SQLiteDatabaseCorruptException secondExp) {
				Log.w(TAG, "Unable to execute command", secondExp);
				throw secondExp;
			}
		}
	}

	/**
	 * Holds a write level, and so the client transaction, while the receiver uses the statement;
	 * the level is released on every path, including a failed compile or a null statement.
	 */
	@Override
	public void compileStatement(String query, SQLStatementReceiver sqlStatementReceiver) throws SQLiteException {
		if (!beginSqlClientWrite()) {
			return;
		}
		SQLiteStatement statement;
		try {
			statement = mSQLiteManager.compileStatement(CLIENT_NAME, query);
		} catch (RuntimeException exp) {
			endSqlClientWrite();
			throw exp;
		}
		if (statement == null) {
			endSqlClientWrite();
			return;
		}
		try {
			sqlStatementReceiver.onSqlStatement(statement);
			// The statement is always closed and the write level is always released.
		} finally {
			// The inner finally releases the write level even if closing the statement throws.
			try {
				statement.close();
			} finally {
				endSqlClientWrite();
			}
		}
	}

	@Override
	public boolean isMagDBConcatenate() {
		return mIsMagDBConcatenate;
	}

	@Override
	public void closeSynchronizedDB(){

		// A non-zero nesting count is only logged; the detach and flag reset still proceed.
		mLockWork.lock();
		try {
			Log.v(TAG, "Close synchronized databases");

			if (mNbNestedLock != 0) {
				Log.e(TAG,"SEVERE PROBLEM : closeSynchronizedDB with NestedLock not 0!");
			}

			detachSyncDatabase();
			mSynchronizedDBOpenedNat = false;
			mSynchronizedDBOpenedMag = false;
			mIsMagDBConcatenate = false;
		} finally {
			mLockWork.unlock();
		}
	}

	@Override
	public void reOpenSynchronizedDB(){
		// The lock is reentrant, so closeSynchronizedDB and openDatabases can take it again while
		// it is held here.
		mLockWork.lock();
		try {
			Log.v(TAG,"Re-open synchronized databases");

			if (mNbNestedLock != 0) {
				Log.e(TAG,"SEVERE PROBLEM : reOpenSynchronizedDB with NestedLock not 0 !!");
			}
			// openDatabases detaches both aliases again before attaching, so this close mainly
			// resets the flags.
			if (mSynchronizedDBOpenedNat || mSynchronizedDBOpenedMag) {
				closeSynchronizedDB();
			}

			openDatabases();
		} finally {
			mLockWork.unlock();
		}
	}

	private boolean beginSqlClientWrite(){
		return beginSqlWork(WRITING_CLIENT);
	}

	private void endSqlClientWrite(){
		endSqlWork();
	}

	/**
	 * On success the caller holds the lock and must call endSqlWork exactly once; on refusal the
	 * lock is released and false is returned.
	 */
	private boolean beginSqlWork(SqlWorkType workType) {
		long start = System.currentTimeMillis();
		mLockWork.lock();
		if (!isWorkTypePossible(workType)) {
			mLockWork.unlock();
			return false;
		}

		long wait = (System.currentTimeMillis() - start);
		// Only logs when taking the lock and checking the type took over 250 ms.
		if (wait > 250L) Log.v(TAG, "SLOW wait for lock in beginSqlClientWrite: " + wait + " ms");

		mNbNestedLock++;

		// Example: a read at depth 1, then a write at depth 2, begins the transaction with
		// mFirstWriteNestedLevel 2; it commits when that write's endSqlWork runs at depth 2,
		// before the read closes.
		if (mFirstWriteNestedLevel == -1 && workType == WRITING_CLIENT) {
			// begin first transaction on WRITE ops
			mSQLiteManager.beginTransaction(CLIENT_NAME);
			mFirstWriteNestedLevel = mNbNestedLock;
		}
		return true;
	}

	/**
	 * WRITING_CLIENT is always allowed; the combined read needs both flags, and the nat read needs
	 * only nat.
	 */
	private boolean isWorkTypePossible(SqlWorkType workType) {
		if (workType == READING_CLIENT_AND_SYNCHRONIZED_DB && (!mSynchronizedDBOpenedMag || !mSynchronizedDBOpenedNat)) {
			Log.e(TAG, "FAIL isWorkTypePossible NAT+MAG");
			return false;
		}
		if (workType == READING_CLIENT_AND_SYNCHRONIZED_NAT_DB && !mSynchronizedDBOpenedNat) {
			Log.e(TAG, "FAIL isWorkTypePossible NAT");
			return false;
		}
		return true;
	}

	private void endSqlWork(){
		// Only the level that began the transaction commits it, so deeper nested work stays inside
		// it.
		if (mNbNestedLock == mFirstWriteNestedLevel) {
			boolean inTransaction = mSQLiteManager.inTransaction(CLIENT_NAME);
			if (!inTransaction) {
				Log.e(TAG, "We aren't in a transaction!");
			}

			// commit begined first transaction on WRITE ops
			boolean commitOk = true;
			// endTransaction is still attempted when marking success throws; both failures are
			// only logged, and the caller is not told.
			try {
				mSQLiteManager.setTransactionSuccessful(CLIENT_NAME);
			} catch(Exception exp) {
				Log.e(TAG, "Exception in setTransactionSuccessful : " + exp.getMessage(), exp);
				commitOk = false;
			}
			try {
				mSQLiteManager.endTransaction(CLIENT_NAME);
			} catch(Exception exp) {
				Log.e(TAG, "Exception in endTransaction : " + exp.getMessage(), exp);
				commitOk = false;
			}
			// Reset whether or not the commit succeeded, so the next write begins a fresh
			// transaction.
			mFirstWriteNestedLevel = -1;
			if (!commitOk) {
				Log.e(TAG, "Problem in COMMIT TR transaction: " + inTransaction);
			}
		}

		// Pairs with the increment and lock in beginSqlWork.
		mNbNestedLock--;
		mLockWork.unlock();
	}

	/**
	 * On success the returned cursor holds a lock level until closeRawQueryWithType; on refusal
	 * null is returned and no level is held.
	 */
	private Cursor rawQueryWithType(SqlWorkType workType, final String query, String[] selectionArgs){
		if (!beginSqlWork(workType)) {
			return null;
		}

		Log.v(TAG, "SQL query: "+query);
		return mSQLiteManager.rawQuery(CLIENT_NAME,query,selectionArgs);
	}

	/**
	 * A null cursor is ignored, matching a refused query that holds no level.
	 */
	private void closeRawQueryWithType(Cursor c) {
		if (c != null) {
			c.close();
			endSqlWork();
		}
	}

	@Override
	public String getFile(String name) {
		// Resolves the name inside the database directory through PatchClientJni; callers treat a
		// null or empty result as absent.
		return PatchClientJni.getFile(getDatabaseDirectoryPath(), name);
	}

	@Override
	public String getDatabaseDirectoryPath() {
		return databaseDirectory.getAbsolutePath();
	}


}
