/*
 * Reads version info for a platform from the AppVersionInfo table and maps it onto an
 * AppVersionInfos object. The query runs inside DatabaseManager.execSQL through an SqlWriter
 * callback, and its result becomes the method's return value. The object is built before querying,
 * so callers never receive null. When no row matches or an SQLException occurs, they get an object
 * whose fields were never set. newInstance keeps the first DatabaseManager it is given.
 */
package com.lanlevio.edrive.manager.appVersionInfo;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.appVersionInfo.model.AppVersionInfos;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

public class AppVersionInfosDaoImpl implements AppVersionInfosDao {
    private static final String TAG = AppVersionInfosDaoImpl.class.getSimpleName();

    private static AppVersionInfosDaoImpl instance;

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static AppVersionInfosDaoImpl newInstance(DatabaseManager databaseManager){
        if (instance == null) {
            instance = new AppVersionInfosDaoImpl(databaseManager);
        }
        return instance;
    }

    protected DatabaseManager databaseManager;

    public AppVersionInfosDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Override
    public AppVersionInfos getAppVersionInfos(final String platform) {
        return databaseManager.execSQL(new SqlWriter<AppVersionInfos>() {
            @Override
            public AppVersionInfos execute(SqlExecutor executor) {
                // Created before the query so the no-row and exception paths still return a
                // non-null object.
                AppVersionInfos appVersionInfos = new AppVersionInfos();

                try {
                    // Selects the four columns and compares the platform column to the argument
                    // with LIKE.
                    Select select = QueryBuilder.SELECT(AppVersionInfosDatabase.APP_VERSION_INFOS_PLATFORM,
                            AppVersionInfosDatabase.APP_VERSION_INFOS_OS_VERSION,
                            AppVersionInfosDatabase.APP_VERSION_INFOS_LAST_VERSION,
                            AppVersionInfosDatabase.APP_VERSION_INFOS_DISPLAY_TEXT)
                            .where(ExpBuilder.LIKE(ExpBuilder.c(AppVersionInfosDatabase.APP_VERSION_INFOS_PLATFORM),
                                    ExpBuilder.l(platform)
                            ));
                    Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString());

                    // Only the first matching row is read; moveToFirst is false for an empty
                    // result, which leads to the log branch.
                    if (cursor != null && cursor.moveToFirst()) {
                        // Column positions come from select.indexOf, so reordering the SELECT list
                        // needs no change in these reads.
                        appVersionInfos.setDisplayText(cursor.getString(select.indexOf(AppVersionInfosDatabase.APP_VERSION_INFOS_DISPLAY_TEXT)));
                        appVersionInfos.setPlatform(cursor.getString(select.indexOf(AppVersionInfosDatabase.APP_VERSION_INFOS_PLATFORM)));
                        appVersionInfos.setOsVersion(cursor.getString(select.indexOf(AppVersionInfosDatabase.APP_VERSION_INFOS_OS_VERSION)));
                        appVersionInfos.setLastVersion(cursor.getString(select.indexOf(AppVersionInfosDatabase.APP_VERSION_INFOS_LAST_VERSION)));
                    } else {
                        Log.d(TAG, "No app versions informations");
                    }
                } catch (SQLException e) {
                    // Concatenating "" turns a null exception message into the text "null" before
                    // logging.
                    Log.d(TAG, e.getMessage() + "");
                }
                return appVersionInfos;
            }
        });
    }
}
