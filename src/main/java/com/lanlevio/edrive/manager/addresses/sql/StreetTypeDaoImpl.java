/*
 * Reads the street types table through the database manager and returns either its labels or its
 * integer keys, both sorted by the order column. Each query runs inside a SqlWriter callback given
 * to DatabaseManager.execSQL, which supplies the SqlExecutor. The SQL is built with the Select
 * builder over the columns declared in StreetTypeDatabase. Because both methods sort on the same
 * column, the i-th key matches the i-th label whenever order values are distinct.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.sql.Select;

import java.util.ArrayList;
import java.util.List;

import static com.lanlevio.edrive.manager.addresses.sql.StreetTypeDatabase.STREET_TYPE_KEY;
import static com.lanlevio.edrive.manager.addresses.sql.StreetTypeDatabase.STREET_TYPE_LABEL;
import static com.lanlevio.edrive.manager.addresses.sql.StreetTypeDatabase.STREET_TYPE_ORDER;
import static com.lanlevio.sql.QueryBuilder.ASC;
import static com.lanlevio.sql.QueryBuilder.SELECT;

public class StreetTypeDaoImpl implements StreetTypeDao {
    protected DatabaseManager databaseManager;

    /**
     * Set by the first newInstance call and kept from then on.
     */
    private static StreetTypeDaoImpl instance;
    private static final String TAG = StreetTypeDaoImpl.class.getSimpleName();


    /**
     * Returns the instance built on the first call, so a databaseManager passed on a later call is
     * ignored. The public constructor can still create separate instances.
     */
    public static StreetTypeDaoImpl newInstance(DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new StreetTypeDaoImpl(databaseManager);
        }
        return instance;
    }

    /**
     * Constructeur
     */
    public StreetTypeDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Récupération de la liste des types de voie
     *
     * @return Liste<String>
     */
    @Override
    public List<String> getStreetTypes() {
        return this.databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {
                List<String> res = new ArrayList<>();
                try {
                    Select select = SELECT(STREET_TYPE_LABEL, STREET_TYPE_ORDER)
                            .orderBy(ASC(STREET_TYPE_ORDER));
                    // Runs as a client read. A null cursor or an empty result goes to the else
                    // branch, so the caller gets an empty list rather than null.
                    Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString());
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // The label's position is taken from the select list through indexOf
                            // instead of a fixed index.
                            res.add(cursor.getString(select.indexOf(STREET_TYPE_LABEL)));
                        } while (cursor.moveToNext());
                    } else {
                        Log.d(TAG, "No street types");
                    }
                } catch (SQLException sqe) {
                    // A failing query is only logged, and the list collected so far, possibly
                    // empty, is still returned. Joining with an empty string turns a null message
                    // into the text null.
                    Log.d(TAG, "" + sqe.getMessage());
                }
                return res;
            }
        });
    }

    /**
     * Récupération de la liste des clés des types de voie
     *
     * @return Liste<Integer>
     */
    @Override
    public List<Integer> getStreetTypesKey() {
        return this.databaseManager.execSQL(new SqlWriter<List<Integer>>() {
            @Override
            public List<Integer> execute(SqlExecutor executor) {
                List<Integer> res = new ArrayList<>();
                try {
                    // This is the same query and sort as getStreetTypes plus the key column, so
                    // the keys come back in the same sequence as the labels.
                    Select select = SELECT(STREET_TYPE_LABEL, STREET_TYPE_ORDER, STREET_TYPE_KEY)
                            .orderBy(ASC(STREET_TYPE_ORDER));
                    Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString());
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            res.add(cursor.getInt(select.indexOf(STREET_TYPE_KEY)));
                        } while (cursor.moveToNext());
                    } else {
                        Log.d(TAG, "No street types");
                    }
                } catch (SQLException sqe) {
                    Log.d(TAG, "" + sqe.getMessage());
                }
                return res;
            }
        });
    }


}
