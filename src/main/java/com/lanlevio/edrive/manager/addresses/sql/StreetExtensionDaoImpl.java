/*
 * Reads street extension labels and keys from their table as two separate lists. Both methods
 * build a Select sorted ascending by the order column and run it through DatabaseManager.execSQL
 * as a SqlWriter callback. Each then copies one column from the cursor into a list. Because both
 * queries use the same sort, the label at index i and the key at index i come from the same row
 * whenever the order values are distinct. A static field holds one shared instance, which
 * newInstance creates on first use.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.List;

public class StreetExtensionDaoImpl implements StreetExtensionDao {

    private static final String TAG = "StreetExtensionDaoImpl";

    private static StreetExtensionDaoImpl instance = null;

    protected DatabaseManager databaseManager;

    /**
     * Only the first call uses its argument. Later calls return the existing instance and ignore
     * the DatabaseManager passed in.
     */
    public static StreetExtensionDaoImpl newInstance(DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new StreetExtensionDaoImpl(databaseManager);
        }

        return instance;
    }

    //region Constructor

    public StreetExtensionDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    //endregion

    //region Public Methods

    @Override
    public List<String> getStreetExtensions() {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {

                // Created before the try block, so a failed query still returns a list: empty, or
                // holding the rows read before the failure.
                List<String> streetExtensions = new ArrayList<>();
                try {
                    // The order column is selected alongside the label so it can drive the
                    // ascending sort. Only the label is copied out.
                    Select select = QueryBuilder.SELECT(StreetExtensionDatabase.STREET_EXTENSION_LABEL,
                            StreetExtensionDatabase.STREET_EXTENSION_ORDER)
                            .orderBy(QueryBuilder.ASC(StreetExtensionDatabase.STREET_EXTENSION_ORDER));

                    Cursor curExt = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString());

                    // A null cursor or no rows only logs a message, leaving the list empty.
                    if (curExt != null && curExt.moveToFirst()) {
                        do {
                            streetExtensions.add(curExt.getString(select.indexOf(StreetExtensionDatabase.STREET_EXTENSION_LABEL)));
                        } while (curExt.moveToNext());
                    } else {
                        Log.d(TAG, "No street extensions");
                    }
                } catch (SQLException e) {
                    // Appending an empty string turns a null exception message into the text
                    // "null" before it is logged.
                    Log.d(TAG, e.getMessage() + "");
                }

                // Callers get a list in all cases, never null, even after an SQLException.
                return streetExtensions;
            }
        });
    }

    @Override
    public List<Integer> getStreetExtensionsKey() {
        return databaseManager.execSQL(new SqlWriter<List<Integer>>() {
            @Override
            public List<Integer> execute(SqlExecutor executor) {

                List<Integer> streetExtensionsKey = new ArrayList<>();
                try {
                    // Uses the same ascending sort on the order column as getStreetExtensions, so
                    // keys line up index by index with the labels.
                    Select select = QueryBuilder.SELECT(StreetExtensionDatabase.STREET_EXTENSION_KEY,
                            StreetExtensionDatabase.STREET_EXTENSION_ORDER)
                            .orderBy(QueryBuilder.ASC(StreetExtensionDatabase.STREET_EXTENSION_ORDER));

                    Cursor curExtKey = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString());

                    // Besides the null check, a cursor with zero rows falls to the log branch,
                    // leaving the list empty.
                    if (curExtKey != null && curExtKey.getCount() > 0 && curExtKey.moveToFirst()) {
                        do {
                            // Keys are read as int from the position of the key column in the
                            // Select.
                            streetExtensionsKey.add(curExtKey.getInt(select.indexOf(StreetExtensionDatabase.STREET_EXTENSION_KEY)));
                        } while (curExtKey.moveToNext());
                    } else {
                        Log.d(TAG, "No street extensions");
                    }
                } catch (SQLException e) {
                    Log.d(TAG, e.getMessage() + "");
                }
                // An SQLException is only logged, so this list may be empty or partly filled, but
                // it is never null.
                return streetExtensionsKey;
            }
        });
    }

    //endregion

}
