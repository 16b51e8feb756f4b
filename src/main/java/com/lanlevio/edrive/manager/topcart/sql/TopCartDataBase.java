package com.lanlevio.edrive.manager.topcart.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * Description of the top cart database
 */
public interface TopCartDataBase {
    /**
     * Table name
     */
    final Table TOP_CART_TABLE = new Table("topcart");

    /**
     * Column of the product id
     */
    final Column TOP_CART_ID = new Column(TOP_CART_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);

    /**
     * Column of the product order
     */
    final Column TOP_CART_ORDRE = new Column(TOP_CART_TABLE, "ordre", Column.Type.INTEGER);

    /**
     * Column of the product qty
     */
    final Column TOP_CART_QTY = new Column(TOP_CART_TABLE, "quantity", Column.Type.INTEGER);
}
