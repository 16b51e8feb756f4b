/*
 * Declares the schema of the addresses table as shared Table and Column constants, which query
 * builders use to name columns and their SQL types. Interface fields are implicitly public static
 * final, so every constant here is a single shared instance. Some columns, such as mobile,
 * corporateBodyType and the street number, extension and type, have no matching field in Address.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

import static com.lanlevio.sql.Column.Type.INTEGER;
import static com.lanlevio.sql.Column.Type.TEXT;

public interface AddressesDatabase {

    /**
     * Every column below references this table object, so the table name is defined in one place.
     */
    Table ADDRESS_TABLE = new Table("addresses");
    Column ADDRESS_ADDRESS_ID = new Column(ADDRESS_TABLE, "addressId", TEXT);
    /**
     * Boolean flags of Address, such as isMain, elevator and isDefault, are held in INTEGER
     * columns.
     */
    Column ADDRESS_IS_MAIN = new Column(ADDRESS_TABLE, "isMain", INTEGER);

    /**
     * These match the legacy address1 and address2 slots that Address writes as placeholders in
     * its Parcel.
     */
    Column ADDRESS_ADDRESS1 = new Column(ADDRESS_TABLE, "address1", TEXT);
    Column ADDRESS_ADDRESS2 = new Column(ADDRESS_TABLE, "address2", TEXT);
    Column ADDRESS_ZIPCODE = new Column(ADDRESS_TABLE, "zipCode", TEXT);
    Column ADDRESS_CITY = new Column(ADDRESS_TABLE, "city", TEXT);
    Column ADDRESS_ELEVATOR = new Column(ADDRESS_TABLE, "elevator", INTEGER);
    Column ADDRESS_PHONE = new Column(ADDRESS_TABLE, "phone", TEXT);
    Column ADDRESS_MOBILE = new Column(ADDRESS_TABLE, "mobile", TEXT);
    Column ADDRESS_SHOP_ID = new Column(ADDRESS_TABLE, "shopId", INTEGER);
    Column ADDRESS_DELIVERY_INSTRUCTIONS = new Column(ADDRESS_TABLE, "deliveryInstructions", TEXT);
    Column ADDRESS_IS_DEFAULT = new Column(ADDRESS_TABLE, "isDefault", INTEGER);
    Column ADDRESS_CORPORATE_BODY_TYPE = new Column(ADDRESS_TABLE, "corporateBodyType", INTEGER);
    Column ADDRESS_CORPORATE_NAME = new Column(ADDRESS_TABLE, "corporateName", TEXT);
    Column ADDRESS_CIVILITY = new Column(ADDRESS_TABLE, "civility", INTEGER);
    Column ADDRESS_LAST_NAME = new Column(ADDRESS_TABLE, "lastName", TEXT);
    Column ADDRESS_FIRST_NAME = new Column(ADDRESS_TABLE, "firstName", TEXT);
    Column ADDRESS_STREET_NUMBER = new Column(ADDRESS_TABLE, "streetNumber", INTEGER);
    Column ADDRESS_STREET_EXTENSION = new Column(ADDRESS_TABLE, "streetExtension", INTEGER);
    Column ADDRESS_STREET_TYPE = new Column(ADDRESS_TABLE, "streetType", INTEGER);
    Column ADDRESS_STREET = new Column(ADDRESS_TABLE, "street", TEXT);

}
