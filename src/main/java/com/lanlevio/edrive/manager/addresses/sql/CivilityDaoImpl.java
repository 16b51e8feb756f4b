/*
 * Reads every civility label from the civility table. getCivilities builds a single-column Select,
 * runs it through DatabaseManager.execSQL as a SqlWriter callback, and copies the label of each
 * row into a list. A static field holds one shared instance, which newInstance creates on first
 * use.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import android.database.Cursor;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.List;

public class CivilityDaoImpl implements CivilityDao {

    private static final String TAG = "CivilityDaoImpl";

    private static CivilityDaoImpl instance = null;

    protected DatabaseManager databaseManager;

    /**
     * Only the first call uses its argument. Later calls return the existing instance and ignore
     * the DatabaseManager passed in.
     */
    public static CivilityDaoImpl newInstance(DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new CivilityDaoImpl(databaseManager);
        }

        return instance;
    }

    //region Constructor

    public CivilityDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    //endregion

    //region Public Methods

    @Override
    public List<String> getCivilities() {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {

                List<String> civilities = new ArrayList<>();
                // No ORDER BY is applied here, so the list follows whatever row order the query
                // returns.
                Select sel = QueryBuilder.SELECT(CivilityDatabase.CIVILITY_LABEL);
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, sel.toString());

                // A null cursor or no rows only logs a message and yields an empty list, never
                // null.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        civilities.add(cursor.getString(sel.indexOf(CivilityDatabase.CIVILITY_LABEL)));
                    } while (cursor.moveToNext());
                } else {
                    Log.d(TAG, "No civilities");
                }

                return civilities;
            }
        });
    }

    //endregion

}
