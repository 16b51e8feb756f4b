/*
 * Declares the SQL schema used to store orders locally: an orders table, a productsInOrders table,
 * and the typed columns of each, built from the sql library's Table and Column classes. Each
 * Column is bound to its owning table, a column name, a storage type and, for the key, a
 * constraint. Interface fields are implicitly public static final, so these objects are created
 * once when the interface is initialised and are shared by every class that reads or writes these
 * tables.
 */
package com.lanlevio.edrive.manager.orders.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface OrderDataBase {
    /**
     * Every ORDER_* column passes this instance as its owner, so renaming the table here renames
     * it for all of them.
     */
    Table ORDERS_TABLE = new Table("orders");
    /**
     * The only column in this file declared with a constraint, so at most one orders row can exist
     * per identifier.
     */
    Column ORDER_ID = new Column(ORDERS_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    /**
     * Both tables have an INTEGER column named "ordre"; each Column is qualified by its own Table
     * object, so the shared name does not clash.
     */
    Column ORDER_ORDRE = new Column(ORDERS_TABLE, "ordre", Column.Type.INTEGER);
    Column ORDER_DATE = new Column(ORDERS_TABLE, "date", Column.Type.TEXT);
    Column ORDER_PRICE = new Column(ORDERS_TABLE, "price", Column.Type.INTEGER);
    Column ORDER_SHOP = new Column(ORDERS_TABLE, "shopID", Column.Type.TEXT);
    Column ORDER_STATUS = new Column(ORDERS_TABLE, "status", Column.Type.TEXT);
    /**
     * Declared INTEGER, so the editable flag has to be written and read as a number rather than a
     * boolean.
     */
    Column ORDER_IS_EDIT = new Column(ORDERS_TABLE, "isEditable", Column.Type.INTEGER);
    Column ORDER_PAYING_MODE = new Column(ORDERS_TABLE, "payingMode", Column.Type.TEXT);
    Column ORDER_WITH_DRAW_DATE = new Column(ORDERS_TABLE, "withDrawDate", Column.Type.TEXT);
    Column ORDER_NB_PRODUCTS = new Column(ORDERS_TABLE, "nbProducts", Column.Type.INTEGER);
    Column ORDER_UPDATE_DATE = new Column(ORDERS_TABLE, "updatedate", Column.Type.TEXT);
    Column ORDER_TOTAL_PRICE = new Column(ORDERS_TABLE, "totalPrice", Column.Type.INTEGER);
    Column ORDER_OPEN_HOUR = new Column(ORDERS_TABLE, "slotOpenHour", Column.Type.TEXT);
    Column ORDER_CLOSE_HOUR = new Column(ORDERS_TABLE, "slotCloseHour", Column.Type.TEXT);
    Column ORDER_TYPE_RETRAIT = new Column(ORDERS_TABLE, "typeRetrait", Column.Type.TEXT);
    Column ORDER_REX_ID = new Column(ORDERS_TABLE, "rexId", Column.Type.INTEGER);
    Column ORDER_NUMBER_TOTAL_PRODUCTS = new Column(ORDERS_TABLE, "numberTotalProducts", Column.Type.INTEGER);


    /**
     * No column here carries a PRIMARY_KEY constraint; a product row is tied to its order only
     * through the orderId text column.
     */
    Table PRODUCTS_ORDER_TABLE = new Table("productsInOrders");
    Column PRODUCTS_ORDER_ID_ORDER = new Column(PRODUCTS_ORDER_TABLE, "orderId", Column.Type.TEXT);
    Column PRODUCTS_ORDER_ID = new Column(PRODUCTS_ORDER_TABLE, "identifier", Column.Type.TEXT);
    Column PRODUCTS_ORDER_ORDRE = new Column(PRODUCTS_ORDER_TABLE, "ordre", Column.Type.INTEGER);
    Column PRODUCTS_ORDER_QTY = new Column(PRODUCTS_ORDER_TABLE, "quantity", Column.Type.INTEGER);
    Column PRODUCTS_ORDER_PRICE = new Column(PRODUCTS_ORDER_TABLE, "price", Column.Type.INTEGER);

    /**
     * These columns belong to the orders table despite sitting after the products block, because
     * ownership comes from the first constructor argument, not from position in the file.
     */
    Column ORDER_AMOUNT_BR = new Column(ORDERS_TABLE, "amountBR", Column.Type.INTEGER);
    Column ORDER_AMOUNT_CA = new Column(ORDERS_TABLE, "amountCA", Column.Type.INTEGER);
    Column ORDER_JACKPOT = new Column(ORDERS_TABLE, "jackpot", Column.Type.INTEGER);
    Column ORDER_AMOUNT_DUES = new Column(ORDERS_TABLE, "amountDues", Column.Type.INTEGER);
    Column ORDER_CARD_AMOUNT = new Column(ORDERS_TABLE, "cardAmount", Column.Type.INTEGER);
    Column ORDER_CARD_TYPE = new Column(ORDERS_TABLE, "cardType", Column.Type.TEXT);
    Column ORDER_STATUS_LABEL = new Column(ORDERS_TABLE, "statusLabel", Column.Type.TEXT);



}
