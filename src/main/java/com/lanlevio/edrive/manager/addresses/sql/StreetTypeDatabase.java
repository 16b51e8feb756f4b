/*
 * Declares the street types table and its id, label and order columns, which StreetTypeDaoImpl
 * uses to build and read its queries.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public class StreetTypeDatabase {

    public static final Table TABLE = new Table("typeRue");

    public static final Column STREET_TYPE_KEY = new Column(TABLE, "id", Column.Type.INTEGER);
    public static final Column STREET_TYPE_LABEL = new Column(TABLE, "libelle", Column.Type.TEXT);
    public static final Column STREET_TYPE_ORDER = new Column(TABLE, "ordre", Column.Type.INTEGER);

}
