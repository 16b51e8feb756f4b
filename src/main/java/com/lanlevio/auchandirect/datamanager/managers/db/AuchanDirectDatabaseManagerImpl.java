/*
 * Sets up the app's SQLite storage during construction. It creates a new SQLiteDBManager,
 * registers each .db file at the asset root plus a client database built from SQL creation
 * statements, drops obsolete tables, then opens the databases. doAttachDatabase attaches the files
 * named by the NAT and MAG persistence settings to the client database under the aliases nat and
 * mag, which the queries in AuchanDirectSQLRequestImpl read through. Errors inside
 * initializeDatabases are printed or logged and never propagate to the caller.
 */
package com.lanlevio.auchandirect.datamanager.managers.db;

import android.content.Context;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;
import com.lanlevio.edrive.globals.Config;

/**
 * Implementation of DatabaseManager for Auchan Direct application
 */
public class AuchanDirectDatabaseManagerImpl extends DatabaseManagerImpl implements DatabaseManager {

  private final static String TAG = AuchanDirectDatabaseManagerImpl.class.getSimpleName();

  /**
   * @see DatabaseManagerImpl#DatabaseManagerImpl(boolean, android.content
   * .Context, Config, SQLRequest, SQLiteDBManager)
   */
  public AuchanDirectDatabaseManagerImpl(Context context, Config config, SQLRequest sqlRequest,
      SQLiteDBManager sqliteDBManager) {
    super(false, context, config, sqlRequest, sqliteDBManager);
    // Called after super so that the inherited context and sqlRequest fields it reads are in
    // place.
    initializeDatabases();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void initializeDatabases() {
    Log.v(TAG, "initializeDatabases");
    try {
      // Every later call in this class goes through this newly built manager rather than the
      // sqliteDBManager constructor argument.
      mSQLiteManager = new SQLiteDBManager(context);
      // add EXISTING database from assets
      for (String file : context.getAssets().list("")) {
        // Only names ending in .db are registered, and list("") returns just the asset root, not
        // subfolders.
        if (file.endsWith(".db")) {
          mSQLiteManager.addDatabaseFromAsset(file);
        }
      }
      // add database from request to the list
      mSQLiteManager.addDatabaseFromRequests("4bddClient.db",
          4,
          sqlRequest.getCREATE_TABLE_CLIENT_IF_NOT_EXISTS());
      // Obsolete tables are dropped before openDatabases runs. Any exception in this block is
      // printed and swallowed, which can leave the databases unopened.
      updateDatabases();
      openDatabases();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Update non-versioned databases
   */
  private void updateDatabases() {
    try {
      sparkDbUpdate();
    } catch (Exception e) {
      Log.e(TAG, "Alter table catched", e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void doAttachDatabase(Config config) {
    mNatNameDatabase = getFile(config.getPERSISTENCE_NAT_FILENAME());
    mMagNameDatabase = getFile(config.getPERSISTENCE_MAG_FILENAME());
    // A null or empty configured path falls back to the database directory plus the file name from
    // the matching patch-client base version info.
    if (mNatNameDatabase == null || mNatNameDatabase.length() == 0) {
      mNatNameDatabase = getDatabaseDirectoryPath() + "/"
          + config.getPatchClientBaseNatHelper().getPatchClientBaseVersionInfo().filename;
    }
    if (mMagNameDatabase == null || mMagNameDatabase.length() == 0) {
      mMagNameDatabase = getDatabaseDirectoryPath() + "/"
          + config.getPatchClientBaseMagHelper().getPatchClientBaseVersionInfo().filename;
    }
    // Both files hang off 4bddClient.db, the name registered in initializeDatabases, so queries
    // reach their tables as nat.x and mag.x, e.g. nat.autosuggest_ref.
    mSQLiteManager.attachDatabaseOnly("4bddClient.db", mNatNameDatabase, "nat");
    mSQLiteManager.attachDatabaseOnly("4bddClient.db", mMagNameDatabase, "mag");
  }

  /**
   * Adds address columns to the database registered as 2bddClient.db. All seventeen ALTER
   * statements share one try block, so the first one that throws, for instance on a column that
   * already exists, skips every statement after it.
   */
  private void updateAddressTable() {
    Log.v(TAG, "update Address table");
    try {
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD mobile TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD elevator INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD deliveryInstructions TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD isDefault INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD corporateBodyType INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD corporateName TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD civility INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD lastName TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD firstName TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD streetNumber INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD streetExtension INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD streetType INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD street TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD isMain INTEGER");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD stairs TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD digitalLock TEXT");
      mSQLiteManager.execSQL("2bddClient.db", "ALTER TABLE addresses ADD intercom TEXT");
    } catch (Exception e) {
      Log.e(TAG, "Alter table catched", e);
    }
  }

  /**
   * DROP TABLE IF EXISTS turns both statements into no-ops once the tables are gone, so this can
   * run on every start. Errors are logged, not rethrown.
   */
  private void sparkDbUpdate() {
    try {
      // Drop the obsolete lists tables
      mSQLiteManager.execSQL("4bddClient.db", "DROP TABLE IF EXISTS productsInLists");
      mSQLiteManager.execSQL("4bddClient.db", "DROP TABLE IF EXISTS lists");
    } catch (Exception e) {
      Log.e(TAG, "Spark db update error", e);
    }
  }
}
