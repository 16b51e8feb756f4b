/*
 * Names the civility table and its columns: an INTEGER key, an INTEGER sort order and a TEXT
 * label. CivilityDaoImpl reads only the label.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

import static com.lanlevio.sql.Column.Type.INTEGER;
import static com.lanlevio.sql.Column.Type.TEXT;

public class CivilityDatabase {

    public static final Table TABLE = new Table(("civilite"));

    /**
     * Integer key of each civility row. The label column holds the display text.
     */
    public static final Column CIVILITY_KEY = new Column(TABLE, "id", INTEGER);
    public static final Column CIVILITY_ORDER = new Column(TABLE, "ordre", INTEGER);
    public static final Column CIVILITY_LABEL = new Column(TABLE, "libelle", TEXT);

}
