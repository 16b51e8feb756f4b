/*
 * Names the cities lookup table and its two TEXT columns, zip code and city name, which
 * CityZipCodeDaoImpl queries.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

import static com.lanlevio.sql.Column.Type.TEXT;

public class CityZipCodeDatabase {

    public static final Table TABLE = new Table(("cities"));

    public static final Column CITY_ZIP_CODE_ZIP_CODE = new Column(TABLE, "cp", TEXT);

    public static final Column CITY_ZIP_CODE_CITY = new Column(TABLE, "name", TEXT);
}
