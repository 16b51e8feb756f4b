/*
 * Reads city names for a zip code from the cities lookup table. getCities builds a Select that
 * filters on the zip code column with LIKE and runs it through DatabaseManager.execSQL as a
 * SqlWriter callback. It then walks the returned cursor, collecting the name column into a list. A
 * static field holds one shared instance, which newInstance creates on first use.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import android.database.Cursor;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.List;

public class CityZipCodeDaoImpl implements CityZipCodeDao {

    private static final String TAG = "CityZipCodeDaoImpl";

    /**
     * Shared instance that newInstance creates on first use. The public constructor can still
     * create separate instances.
     */
    private static CityZipCodeDaoImpl instance = null;

    protected DatabaseManager databaseManager;

    /**
     * Only the first call uses its argument. Later calls return the existing instance and ignore
     * the DatabaseManager passed in.
     */
    public static CityZipCodeDaoImpl newInstance(DatabaseManager databaseManager) {
        if (instance == null) {
            instance = new CityZipCodeDaoImpl(databaseManager);
        }

        return instance;
    }

    //region Constructor

    public CityZipCodeDaoImpl(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    //endregion

    //region Public Methods

    @Override
    public List<String> getCities(final String cp) {
        return databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor executor) {

                List<String> cities = new ArrayList<>();
                // Selects both name and zip code, but only the city column is read back. Rows are
                // kept when the zip code column matches the literal cp under LIKE.
                Select sel = QueryBuilder.SELECT(CityZipCodeDatabase.CITY_ZIP_CODE_CITY,
                        CityZipCodeDatabase.CITY_ZIP_CODE_ZIP_CODE)
                        .where(ExpBuilder.LIKE(ExpBuilder.c(CityZipCodeDatabase.CITY_ZIP_CODE_ZIP_CODE),
                                ExpBuilder.l(cp)));
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, sel.toString());

                // A null cursor or an empty result only logs a message, so the caller always gets
                // a list, empty in that case, never null.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // The column index comes from the column's position in the Select, not
                        // from a name lookup on the cursor.
                        cities.add(cursor.getString(sel.indexOf(CityZipCodeDatabase.CITY_ZIP_CODE_CITY)));
                    } while (cursor.moveToNext());
                } else {
                    Log.d(TAG, "No cities");
                }

                return cities;
            }
        });
    }

    //endregion

}
