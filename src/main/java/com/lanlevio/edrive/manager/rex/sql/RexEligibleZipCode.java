/*
 * Describes the SQL table CPPointsRetrait through column constants: a text primary key identifiant
 * and a text code_postal column.
 */
package com.lanlevio.edrive.manager.rex.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface RexEligibleZipCode {

    Table REX_ELIGIBLE_TABLE = new Table("CPPointsRetrait");

    Column REX_ELIGIBLE_ID = new Column(REX_ELIGIBLE_TABLE, "identifiant", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);

    Column REX_ELIGIBLE_ZIPCODE = new Column(REX_ELIGIBLE_TABLE, "code_postal", Column.Type.TEXT);
}
