/*
 * Schema constants for the local cart: one table in the main base with a text identifier as
 * primary key and an integer quantity column.
 */
package com.lanlevio.edrive.manager.cart.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface CartDataBase {

    Base MAIN = new Base("main");

    Table SHOPPING_CURRENT_TABLE = new Table(MAIN, "shoppingcart_current");

    Column SHOPPING_ID = new Column(SHOPPING_CURRENT_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);

    Column SHOPPING_QTY = new Column(SHOPPING_CURRENT_TABLE, "quantity", Column.Type.INTEGER);

}
