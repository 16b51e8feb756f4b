/*
 * Stores and loads Address objects in the addresses table of the app's SQLite database, mapping
 * each object to a row and back. Inserts and updates get a compiled statement from
 * DatabaseManager.compileStatement and fill its numbered parameters from the object's fields, so
 * the parameter numbers in the binding helpers must match the column order of the INSERT and
 * UPDATE strings. Reads and deletes run inside SqlWriter callbacks passed to
 * DatabaseManager.execSQL, which returns whatever the callback returns. Each read copies cursor
 * columns into a new Address by looking up each column's position in the Select that produced the
 * cursor. A single shared instance is handed out by newInstance.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public operation hands a callback to the shared DatabaseManager and does its database work
 * inside that callback, so the class holds no per-call state beyond the prebuilt queries.
 */
public class AddressesDaoImpl implements AddressesDao
{
    /**
     * Log tag, used when a full read returns no rows.
     */
    public static final String TAG = "AddressesDaoImpl";

    /**
     * Shared instance created lazily by newInstance; it stays null until the first call.
     */
    private static AddressesDaoImpl instance;

    /**
     * Source of every database call in this class; set once by the constructor.
     */
    protected DatabaseManager databaseManager;

    /**
     * Twenty-one columns and twenty-one placeholders; placeholder n is the n-th listed column, so
     * position 1 is addressId and position 21 is street, and createAddressBinding depends on this
     * order.
     */
    private static final String CREATE_ADDRESS_REQUEST = "INSERT INTO addresses (" +
            "addressId, " +
            "isMain, " +
            "address1, " +
            "address2, " +
            "zipCode, " +
            "city, " +
            "elevator, " +
            "phone, " +
            "mobile, " +
            "shopId, " +
            "deliveryInstructions, " +
            "isDefault, " +
            "corporateBodyType, " +
            "corporateName, " +
            "civility, " +
            "lastName, " +
            "firstName, " +
            "streetNumber, " +
            "streetExtension, " +
            "streetType, " +
            "street" +
            ") VALUES (" +
            "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Positions 1 to 21 follow the same column order as the insert, and position 22 is the
     * addressId in the WHERE clause, which updateAddressBinding binds separately.
     */
    private static final String UPDATE_ADDRESS_REQUEST = "UPDATE addresses SET " +
            "addressId = ?, " +
            "isMain = ?, " +
            "address1 = ?, " +
            "address2 = ?, " +
            "zipCode = ?, " +
            "city = ?, " +
            "elevator = ?, " +
            "phone = ?, " +
            "mobile = ?, " +
            "shopId = ?, " +
            "deliveryInstructions = ?, " +
            "isDefault = ?, " +
            "corporateBodyType = ?, " +
            "corporateName = ?, " +
            "civility = ?, " +
            "lastName = ?, " +
            "firstName = ?, " +
            "streetNumber = ?, " +
            "streetExtension = ?, " +
            "streetType = ?, " +
            "street = ?" +
            " WHERE addressId = ?";

    /**
     * Deletes the rows whose addressId equals the wildcard value; deleteAddress passes the address
     * id as the argument that fills it.
     */
    public static final Delete DELETE_ADDRESS = new Delete()
            .from(AddressesDatabase.ADDRESS_TABLE)
            .where(ExpBuilder.OP_EQUALS(ExpBuilder.c(AddressesDatabase.ADDRESS_ADDRESS_ID), ExpBuilder.wildcard()));

    /**
     * Selects every row with the full column list; GET_MAIN_ADDRESS, GET_DEFAULT_ADDRESS and the
     * query built in getAddressByID list the same columns in the same order, so a column's
     * position is identical across all four.
     */
    private Select GET_ADDRESS = QueryBuilder.SELECT(
            AddressesDatabase.ADDRESS_ADDRESS_ID,
            AddressesDatabase.ADDRESS_IS_MAIN,
            AddressesDatabase.ADDRESS_ADDRESS1,
            AddressesDatabase.ADDRESS_ADDRESS2,
            AddressesDatabase.ADDRESS_ZIPCODE,
            AddressesDatabase.ADDRESS_CITY,
            AddressesDatabase.ADDRESS_ELEVATOR,
            AddressesDatabase.ADDRESS_PHONE,
            AddressesDatabase.ADDRESS_MOBILE,
            AddressesDatabase.ADDRESS_SHOP_ID,
            AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS,
            AddressesDatabase.ADDRESS_IS_DEFAULT,
            AddressesDatabase.ADDRESS_CORPORATE_BODY_TYPE,
            AddressesDatabase.ADDRESS_CORPORATE_NAME,
            AddressesDatabase.ADDRESS_CIVILITY,
            AddressesDatabase.ADDRESS_LAST_NAME,
            AddressesDatabase.ADDRESS_FIRST_NAME,
            AddressesDatabase.ADDRESS_STREET_NUMBER,
            AddressesDatabase.ADDRESS_STREET_EXTENSION,
            AddressesDatabase.ADDRESS_STREET_TYPE,
            AddressesDatabase.ADDRESS_STREET
    );

    /**
     * Same columns as GET_ADDRESS, limited to rows whose isMain equals the literal 1, which is the
     * value the binding helpers store for a true isMain.
     */
    private Select GET_MAIN_ADDRESS = QueryBuilder.SELECT(
            AddressesDatabase.ADDRESS_ADDRESS_ID,
            AddressesDatabase.ADDRESS_IS_MAIN,
            AddressesDatabase.ADDRESS_ADDRESS1,
            AddressesDatabase.ADDRESS_ADDRESS2,
            AddressesDatabase.ADDRESS_ZIPCODE,
            AddressesDatabase.ADDRESS_CITY,
            AddressesDatabase.ADDRESS_ELEVATOR,
            AddressesDatabase.ADDRESS_PHONE,
            AddressesDatabase.ADDRESS_MOBILE,
            AddressesDatabase.ADDRESS_SHOP_ID,
            AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS,
            AddressesDatabase.ADDRESS_IS_DEFAULT,
            AddressesDatabase.ADDRESS_CORPORATE_BODY_TYPE,
            AddressesDatabase.ADDRESS_CORPORATE_NAME,
            AddressesDatabase.ADDRESS_CIVILITY,
            AddressesDatabase.ADDRESS_LAST_NAME,
            AddressesDatabase.ADDRESS_FIRST_NAME,
            AddressesDatabase.ADDRESS_STREET_NUMBER,
            AddressesDatabase.ADDRESS_STREET_EXTENSION,
            AddressesDatabase.ADDRESS_STREET_TYPE,
            AddressesDatabase.ADDRESS_STREET
    ).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(AddressesDatabase.ADDRESS_IS_MAIN), ExpBuilder.l(1)));

    /**
     * Same columns as GET_ADDRESS, limited to rows whose isDefault equals the literal 1, the value
     * stored for a true isDefault.
     */
    private Select GET_DEFAULT_ADDRESS = QueryBuilder.SELECT(
            AddressesDatabase.ADDRESS_ADDRESS_ID,
            AddressesDatabase.ADDRESS_IS_MAIN,
            AddressesDatabase.ADDRESS_ADDRESS1,
            AddressesDatabase.ADDRESS_ADDRESS2,
            AddressesDatabase.ADDRESS_ZIPCODE,
            AddressesDatabase.ADDRESS_CITY,
            AddressesDatabase.ADDRESS_ELEVATOR,
            AddressesDatabase.ADDRESS_PHONE,
            AddressesDatabase.ADDRESS_MOBILE,
            AddressesDatabase.ADDRESS_SHOP_ID,
            AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS,
            AddressesDatabase.ADDRESS_IS_DEFAULT,
            AddressesDatabase.ADDRESS_CORPORATE_BODY_TYPE,
            AddressesDatabase.ADDRESS_CORPORATE_NAME,
            AddressesDatabase.ADDRESS_CIVILITY,
            AddressesDatabase.ADDRESS_LAST_NAME,
            AddressesDatabase.ADDRESS_FIRST_NAME,
            AddressesDatabase.ADDRESS_STREET_NUMBER,
            AddressesDatabase.ADDRESS_STREET_EXTENSION,
            AddressesDatabase.ADDRESS_STREET_TYPE,
            AddressesDatabase.ADDRESS_STREET
    ).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(AddressesDatabase.ADDRESS_IS_DEFAULT), ExpBuilder.l(1)));

    /**
     * Public, so callers can still build separate instances alongside the shared one from
     * newInstance.
     */
    public AddressesDaoImpl(DatabaseManager databaseManager)
    {
        this.databaseManager = databaseManager;
    }

    /**
     * The first call creates the shared instance with its argument; every later call returns that
     * same instance and does not use the manager it is given.
     */
    public static AddressesDaoImpl newInstance(DatabaseManager databaseManager)
    {
        if (instance == null)
        {
            instance = new AddressesDaoImpl(databaseManager);
        }
        return instance;
    }

    /**
     * Returns one Address per row of the table, or an empty list when the query yields no cursor
     * or no rows; it never returns null.
     */
    @Override
    public List<Address> getAddresses()
    {
        return databaseManager.execSQL(new SqlWriter<List<Address>>()
        {
            @Override
            public List<Address> execute(SqlExecutor executor)
            {
                List<Address> addresses = new ArrayList<>();

                // The query text is rebuilt from the prebuilt Select on each call.
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_ADDRESS.toString());
                // moveToFirst is false for an empty result, which sends control to the log branch
                // instead of the do-while loop, so the loop body only runs when a current row
                // exists.
                if(cursor != null && cursor.moveToFirst())
                {
                    do
                    {
                        Address address = new Address();

                        // Each column is read at the position that GET_ADDRESS.indexOf reports, so
                        // reordering the Select's column list keeps these reads correct.
                        address.setAddressId(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS_ID)));
                        // Flags are stored as 1 or 0, so any value above zero is read back as
                        // true.
                        address.setIsMain(cursor.getInt(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_MAIN)) > 0);
                        address.setAdditionalAddress(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS2)));
                        address.setZipCode(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ZIPCODE)));
                        address.setCity(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CITY)));
                        address.setElevator(cursor.getInt(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ELEVATOR)) > 0);
                        address.setPhone(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_PHONE)));
                        address.setShopId(cursor.getInt(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_SHOP_ID)));
                        address.setDeliveryInstructions(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS)));
                        address.setIsDefault(cursor.getInt(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_DEFAULT)) > 0);
                        address.setCorporateName(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CORPORATE_NAME)));
                        address.setCivility(cursor.getInt(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CIVILITY)));
                        address.setLastName(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_LAST_NAME)));
                        address.setFirstName(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_FIRST_NAME)));
                        // Only fifteen of the twenty-one selected columns are copied; address1,
                        // mobile, corporateBodyType and the three street number columns are not
                        // set on the returned object.
                        address.setStreet(cursor.getString(GET_ADDRESS.indexOf(AddressesDatabase.ADDRESS_STREET)));

                        addresses.add(address);

                    } while (cursor.moveToNext());
                }
                else
                {
                    // Reached both for a null cursor and for a cursor with no rows.
                    Log.d(TAG, "No addresses");
                }

                return addresses;
            }

        });
    }

    /**
     * Inserts the whole list using one compiled INSERT, reusing the statement for each address in
     * list order.
     */
    @Override
    public void createAddresses(final List<Address> addressList)
    {
        databaseManager.compileStatement(CREATE_ADDRESS_REQUEST, new SQLStatementReceiver()
        {
            @Override
            public void onSqlStatement(final SQLiteStatement compiledStatement)
            {
                // An empty list runs no inserts.
                for(Address address : addressList)
                {
                    // The binding helper skips null fields, so without clearing, a null field
                    // would keep the previous address's value; cleared parameters are bound as
                    // NULL instead.
                    compiledStatement.clearBindings();
                    createAddressBinding(compiledStatement, address);
                }
            }
        });
    }

    /**
     * Inserts one row through a newly obtained compiled INSERT and does not clear bindings first.
     */
    @Override
    public void createAddress(final Address address) {
        databaseManager.compileStatement(CREATE_ADDRESS_REQUEST, new SQLStatementReceiver()
        {
            @Override
            public void onSqlStatement(final SQLiteStatement compiledStatement)
            {
                createAddressBinding(compiledStatement, address);
            }
        });
    }

    /**
     * Rewrites every column of the row whose addressId matches the address's id, so any field left
     * null in the object becomes NULL in the row.
     */
    @Override
    public void updateAddress(final Address address) {
        databaseManager.compileStatement(UPDATE_ADDRESS_REQUEST, new SQLStatementReceiver()
        {
            @Override
            public void onSqlStatement(final SQLiteStatement compiledStatement)
            {
                updateAddressBinding(compiledStatement, address);
            }
        });
    }

    /**
     * Removes the single row with this address's id; only getAddressId is read from the object.
     */
    @Override
    public void deleteAddress(final Address address)
    {
        databaseManager.execSQL(new SqlWriter<Void>()
        {
            @Override
            public Void execute(SqlExecutor executor)
            {
                // The id is passed as a separate argument rather than written into the SQL text.
                executor.execSQL(DELETE_ADDRESS.toString(), address.getAddressId());
                return null;
            }

        });
    }

    /**
     * Binds the object's fields to the INSERT parameters by position and runs it. A null field is
     * not bound, so SQLite stores NULL for it; for example, an address with isMain true and city
     * null gets 1 at position 2 and NULL in the city column.
     */
    private void createAddressBinding(SQLiteStatement compiledStatement, Address address)
    {
        // Position 1 is addressId; a null id leaves the new row's addressId NULL.
        if(address.getAddressId() != null) compiledStatement.bindString(1, address.getAddressId());
        if(address.getIsMain() != null) compiledStatement.bindLong(2, address.getIsMain() ? 1 : 0);
        // Position 4 is address2, which holds getAdditionalAddress; position 3 (address1) is not
        // bound here, so that column is NULL on insert.
        if(address.getAdditionalAddress() != null) compiledStatement.bindString(4, address.getAdditionalAddress());
        if(address.getZipCode() != null) compiledStatement.bindString(5, address.getZipCode());
        if(address.getCity() != null) compiledStatement.bindString(6, address.getCity());
        if(address.getElevator() != null) compiledStatement.bindLong(7, address.getElevator() ? 1 : 0);
        if(address.getPhone() != null) compiledStatement.bindString(8, address.getPhone());
        // Position 9 (mobile) is not bound, so the inserted mobile column is NULL; position 10 is
        // shopId.
        if(address.getShopId() != null) compiledStatement.bindLong(10, address.getShopId());
        if(address.getDeliveryInstructions() != null) compiledStatement.bindString(11, address.getDeliveryInstructions());
        // Booleans become 1 for true and 0 for false, matching the literal 1 that GET_MAIN_ADDRESS
        // and GET_DEFAULT_ADDRESS filter on.
        if(address.getIsDefault() != null) compiledStatement.bindLong(12, address.getIsDefault() ? 1 : 0);
        // Corporate body type and street number/extension/type are always stored as 0
        compiledStatement.bindLong(13, 0);
        if(address.getCorporateName() != null) compiledStatement.bindString(14, address.getCorporateName());
        // Position 15 is civility, read back with getInt by the queries.
        if(address.getCivility() != null) compiledStatement.bindLong(15, address.getCivility());
        if(address.getLastName() != null) compiledStatement.bindString(16, address.getLastName());
        if(address.getFirstName() != null) compiledStatement.bindString(17, address.getFirstName());
        compiledStatement.bindLong(18, 0);
        compiledStatement.bindLong(19, 0);
        compiledStatement.bindLong(20, 0);
        if(address.getStreet() != null) compiledStatement.bindString(21, address.getStreet());
        // Runs the insert once per call; the row id that executeInsert returns is not used.
        compiledStatement.executeInsert();
    }

    /**
     * Binds the same 21 positions as createAddressBinding plus the WHERE parameter, then runs the
     * UPDATE. Positions 3 and 9 and any null field are left unbound, so the update writes NULL
     * into those columns.
     */
    private void updateAddressBinding(SQLiteStatement compiledStatement, Address address)
    {
        // Position 1 sets addressId to the same id used in the WHERE clause, so the row keeps its
        // id.
        if(address.getAddressId() != null) compiledStatement.bindString(1, address.getAddressId());
        if(address.getIsMain() != null) compiledStatement.bindLong(2, address.getIsMain() ? 1 : 0);
        if(address.getAdditionalAddress() != null) compiledStatement.bindString(4, address.getAdditionalAddress());
        if(address.getZipCode() != null) compiledStatement.bindString(5, address.getZipCode());
        if(address.getCity() != null) compiledStatement.bindString(6, address.getCity());
        if(address.getElevator() != null) compiledStatement.bindLong(7, address.getElevator() ? 1 : 0);
        if(address.getPhone() != null) compiledStatement.bindString(8, address.getPhone());
        if(address.getShopId() != null) compiledStatement.bindLong(10, address.getShopId());
        if(address.getDeliveryInstructions() != null) compiledStatement.bindString(11, address.getDeliveryInstructions());
        if(address.getIsDefault() != null) compiledStatement.bindLong(12, address.getIsDefault() ? 1 : 0);
        compiledStatement.bindLong(13 , 0);
        if(address.getCorporateName() != null) compiledStatement.bindString(14, address.getCorporateName());
        if(address.getCivility() != null) compiledStatement.bindLong(15, address.getCivility());
        if(address.getLastName() != null) compiledStatement.bindString(16, address.getLastName());
        if(address.getFirstName() != null) compiledStatement.bindString(17, address.getFirstName());
        compiledStatement.bindLong(18, 0);
        compiledStatement.bindLong(19, 0);
        compiledStatement.bindLong(20, 0);
        if(address.getStreet() != null) compiledStatement.bindString(21, address.getStreet());
        // Position 22 selects the row to update; if the id is null it stays unbound, and a
        // comparison with NULL matches no rows, so nothing changes.
        if(address.getAddressId() != null) compiledStatement.bindString(22, address.getAddressId());
        // execute runs the statement without returning a row count.
        compiledStatement.execute();
    }

    /**
     * Empties the addresses table.
     */
    @Override
    public void deleteAddresses()
    {
        databaseManager.execSQL(new SqlWriter<Void>()
        {
            @Override
            public Void execute(SqlExecutor executor)
            {
                // A Delete with no where clause matches every row.
                executor.execSQL(new Delete().from(AddressesDatabase.ADDRESS_TABLE).toString());
                return null;
            }

        });
    }

    /**
     * Returns the first row whose isMain is 1, or null when no such row exists or the query yields
     * no cursor.
     */
    @Override
    public Address getMainAddress() {
        return databaseManager.execSQL(new SqlWriter<Address>()
        {
            @Override
            public Address execute(SqlExecutor executor)
            {
                Address address = null;
                // The query has no ORDER BY, so if several rows have isMain set, which one comes
                // first is not fixed.
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_MAIN_ADDRESS.toString());
                // Only the first row is read; any further matching rows are ignored.
                if(cursor != null && cursor.moveToFirst())
                {
                    address = new Address();

                    // Copies the same fifteen columns as getAddresses, located by positions in
                    // GET_MAIN_ADDRESS.
                    address.setAddressId(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS_ID)));
                    address.setIsMain(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_MAIN)) > 0);
                    address.setAdditionalAddress(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS2)));
                    address.setZipCode(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ZIPCODE)));
                    address.setCity(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CITY)));
                    address.setElevator(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ELEVATOR)) > 0);
                    address.setPhone(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_PHONE)));
                    address.setShopId(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_SHOP_ID)));
                    address.setDeliveryInstructions(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS)));
                    address.setIsDefault(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_DEFAULT)) > 0);
                    address.setCorporateName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CORPORATE_NAME)));
                    address.setCivility(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CIVILITY)));
                    address.setLastName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_LAST_NAME)));
                    address.setFirstName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_FIRST_NAME)));
                    address.setStreet(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_STREET)));
                }
                // Stays null unless a row was read.
                return address;
            }
        });
    }

    /**
     * Returns the row whose addressId equals the given id, or null when there is none.
     */
    @Override
    public Address getAddressByID(final String addressId) {
        return databaseManager.execSQL(new SqlWriter<Address>()
        {
            @Override
            public Address execute(SqlExecutor executor)
            {
                // Builds the query on each call because the where value is the argument; this
                // local Select hides the GET_ADDRESS field inside this method.
                Select GET_ADDRESS = QueryBuilder.SELECT(
                        AddressesDatabase.ADDRESS_ADDRESS_ID,
                        AddressesDatabase.ADDRESS_IS_MAIN,
                        AddressesDatabase.ADDRESS_ADDRESS1,
                        AddressesDatabase.ADDRESS_ADDRESS2,
                        AddressesDatabase.ADDRESS_ZIPCODE,
                        AddressesDatabase.ADDRESS_CITY,
                        AddressesDatabase.ADDRESS_ELEVATOR,
                        AddressesDatabase.ADDRESS_PHONE,
                        AddressesDatabase.ADDRESS_MOBILE,
                        AddressesDatabase.ADDRESS_SHOP_ID,
                        AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS,
                        AddressesDatabase.ADDRESS_IS_DEFAULT,
                        AddressesDatabase.ADDRESS_CORPORATE_BODY_TYPE,
                        AddressesDatabase.ADDRESS_CORPORATE_NAME,
                        AddressesDatabase.ADDRESS_CIVILITY,
                        AddressesDatabase.ADDRESS_LAST_NAME,
                        AddressesDatabase.ADDRESS_FIRST_NAME,
                        AddressesDatabase.ADDRESS_STREET_NUMBER,
                        AddressesDatabase.ADDRESS_STREET_EXTENSION,
                        AddressesDatabase.ADDRESS_STREET_TYPE,
                        AddressesDatabase.ADDRESS_STREET
                ).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(AddressesDatabase.ADDRESS_ADDRESS_ID), ExpBuilder.l(addressId)));


                Address address = null;
                // The id is placed in the query as a literal through ExpBuilder.l, unlike
                // deleteAddress, which passes its id as a separate argument.
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_ADDRESS.toString());
                // Reads only the first row, so if several rows share the id, only one is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    address = new Address();

                    // Same column order as GET_MAIN_ADDRESS, so its indexes apply
                    address.setAddressId(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS_ID)));
                    address.setIsMain(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_MAIN)) > 0);
                    address.setAdditionalAddress(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS2)));
                    address.setZipCode(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ZIPCODE)));
                    address.setCity(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CITY)));
                    address.setElevator(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ELEVATOR)) > 0);
                    address.setPhone(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_PHONE)));
                    address.setShopId(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_SHOP_ID)));
                    address.setDeliveryInstructions(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS)));
                    address.setIsDefault(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_DEFAULT)) > 0);
                    address.setCorporateName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CORPORATE_NAME)));
                    address.setCivility(cursor.getInt(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CIVILITY)));
                    address.setLastName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_LAST_NAME)));
                    address.setFirstName(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_FIRST_NAME)));
                    address.setStreet(cursor.getString(GET_MAIN_ADDRESS.indexOf(AddressesDatabase.ADDRESS_STREET)));
                }
                // Null when the cursor is null or no row matched.
                return address;
            }
        });
    }

    /**
     * Returns the first row whose isDefault is 1, or null when none exists; reads mirror
     * getMainAddress.
     */
    @Override
    public Address getDefaultAddress() {
        return databaseManager.execSQL(new SqlWriter<Address>()
        {
            @Override
            public Address execute(SqlExecutor executor)
            {
                Address address = null;
                // As in getMainAddress, no ORDER BY is applied, so with several default rows the
                // one returned is whichever comes first.
                Cursor cursor = executor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_DEFAULT_ADDRESS.toString());
                if(cursor != null && cursor.moveToFirst())
                {
                    address = new Address();

                    // Positions come from GET_DEFAULT_ADDRESS, whose column list matches the
                    // cursor's columns.
                    address.setAddressId(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS_ID)));
                    address.setIsMain(cursor.getInt(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_MAIN)) > 0);
                    address.setAdditionalAddress(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ADDRESS2)));
                    address.setZipCode(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ZIPCODE)));
                    address.setCity(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CITY)));
                    address.setElevator(cursor.getInt(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_ELEVATOR)) > 0);
                    address.setPhone(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_PHONE)));
                    address.setShopId(cursor.getInt(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_SHOP_ID)));
                    address.setDeliveryInstructions(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_DELIVERY_INSTRUCTIONS)));
                    address.setIsDefault(cursor.getInt(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_IS_DEFAULT)) > 0);
                    address.setCorporateName(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CORPORATE_NAME)));
                    address.setCivility(cursor.getInt(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_CIVILITY)));
                    address.setLastName(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_LAST_NAME)));
                    address.setFirstName(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_FIRST_NAME)));
                    address.setStreet(cursor.getString(GET_DEFAULT_ADDRESS.indexOf(AddressesDatabase.ADDRESS_STREET)));
                }
                // Null when the cursor is null or empty, otherwise the populated address.
                return address;
            }
        });
    }

}
