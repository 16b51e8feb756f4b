/*
 * Names the street extension table and its columns: an INTEGER key, an INTEGER sort order and a
 * TEXT label. StreetExtensionDaoImpl reads and sorts these columns.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

import static com.lanlevio.sql.Column.Type.INTEGER;
import static com.lanlevio.sql.Column.Type.TEXT;

public class StreetExtensionDatabase {

    public static final Table TABLE = new Table(("extensionsRue"));

    public static final Column STREET_EXTENSION_KEY = new Column(TABLE, "id", INTEGER);
    public static final Column STREET_EXTENSION_ORDER = new Column(TABLE, "ordre", INTEGER);
    public static final Column STREET_EXTENSION_LABEL = new Column(TABLE, "libelle", TEXT);
}
