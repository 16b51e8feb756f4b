/*
 * Declares the SQLite schema for the user session and address tables as Table and Column
 * constants, which UserDaoImpl combines into its select, insert and delete queries. Interface
 * fields are implicitly public static final, so each constant is created once and shared by every
 * query built from it.
 */
package com.lanlevio.edrive.manager.user.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface UserDataBase {
    Table USER_SESSION_TABLE = new Table("user_session");
    /**
     * The only declared key: identifier is the primary key of the session table, so two stored
     * sessions cannot share one ID.
     */
    Column USER_SESSION_ID = new Column(USER_SESSION_TABLE, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column USER_SESSION_NAME = new Column(USER_SESSION_TABLE, "name", Column.Type.TEXT);
    Column USER_SESSION_SURNAME = new Column(USER_SESSION_TABLE, "surname", Column.Type.TEXT);
    Column USER_SESSION_TITLE = new Column(USER_SESSION_TABLE, "title", Column.Type.TEXT);
    /**
     * INTEGER, matching the bindLong used for it in the session insert and the getInt used in get.
     */
    Column USER_SESSION_SHOP_ID = new Column(USER_SESSION_TABLE, "shopId", Column.Type.INTEGER);
    Column USER_SESSION_SHOP_NAME = new Column(USER_SESSION_TABLE, "shopName", Column.Type.TEXT);
    Column USER_SESSION_TOKEN = new Column(USER_SESSION_TABLE, "token", Column.Type.TEXT);
    /**
     * The constant named LOGIN maps to the column actionRefreshLogin; save fills it from its
     * actionRefreshLogin argument at position 8, and get reads it back into setLogin.
     */
    Column USER_SESSION_LOGIN = new Column(USER_SESSION_TABLE, "actionRefreshLogin", Column.Type.TEXT);


    /**
     * isRex and every column after it are TEXT, so flags and dates are stored as strings; the
     * nine-argument save fills isRex and empty strings in the next eight columns.
     */
    Column USER_SESSION_IS_REX = new Column(USER_SESSION_TABLE, "isRex", Column.Type.TEXT);
    Column USER_SESSION_FAMILY_CARD_NUMBER = new Column(USER_SESSION_TABLE, "familyCardNumber", Column.Type.TEXT);
    Column USER_SESSION_RED_LIST_FLAG = new Column(USER_SESSION_TABLE, "redListFlag", Column.Type.TEXT);
    Column USER_SESSION_PREGNANT_FLAG = new Column(USER_SESSION_TABLE, "pregnantFlag", Column.Type.TEXT);
    Column USER_SESSION_START_DATE_PREGNANCY = new Column(USER_SESSION_TABLE, "startDatePregnancy", Column.Type.TEXT);
    Column USER_SESSION_END_DATE_PREGNANCY = new Column(USER_SESSION_TABLE, "endDatePregnancy", Column.Type.TEXT);
    Column USER_SESSION_BIRTH_DATE = new Column(USER_SESSION_TABLE, "birthDate", Column.Type.TEXT);
    Column USER_SESSION_SMS = new Column(USER_SESSION_TABLE, "sms", Column.Type.TEXT);
    Column USER_SESSION_AUCHAN_NEWS = new Column(USER_SESSION_TABLE, "auchanNews", Column.Type.TEXT);
    Column USER_SESSION_PARTNER = new Column(USER_SESSION_TABLE, "partner", Column.Type.TEXT);


    /**
     * None of the address columns below carries a key constraint.
     */
    Table ADDRESS_TABLE = new Table("addresses");
    Column ADDRESS_NAME = new Column(ADDRESS_TABLE, "name", Column.Type.TEXT);
    Column ADDRESS_PHONE = new Column(ADDRESS_TABLE, "phone", Column.Type.TEXT);
    Column ADDRESS_MOBILE = new Column(ADDRESS_TABLE, "mobile", Column.Type.TEXT);
    Column ADDRESS_SHOP_ID = new Column(ADDRESS_TABLE, "shopId", Column.Type.INTEGER);
    Column ADDRESS_ZIPCODE = new Column(ADDRESS_TABLE, "zipCode", Column.Type.TEXT);
    Column ADDRESS_ADDRESS1 = new Column(ADDRESS_TABLE, "address1", Column.Type.TEXT);
    Column ADDRESS_ADDRESS2 = new Column(ADDRESS_TABLE, "address2", Column.Type.TEXT);
    Column ADDRESS_ADDRESS_ID = new Column(ADDRESS_TABLE, "addressId", Column.Type.TEXT);
    Column ADDRESS_CITY = new Column(ADDRESS_TABLE, "city", Column.Type.TEXT);
    /**
     * Stored as INTEGER; GET_MAIN_ADDRESS selects the rows where this column equals the literal 1.
     */
    Column ADDRESS_IS_MAIN = new Column(ADDRESS_TABLE, "isMain", Column.Type.INTEGER);
    Column ADDRESS_STAIRS = new Column(ADDRESS_TABLE, "stairs", Column.Type.TEXT);
    Column ADDRESS_DIGITALLOCK = new Column(ADDRESS_TABLE, "digitalLock", Column.Type.TEXT);
    Column ADDRESS_INTERCOM = new Column(ADDRESS_TABLE, "intercom", Column.Type.TEXT);

}
