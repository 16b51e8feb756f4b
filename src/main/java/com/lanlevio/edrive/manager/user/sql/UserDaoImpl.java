/*
 * Stores the user session as a row in a SQLite table through DatabaseManager, and keeps store
 * mode, zip code, address id and email as string entries in TinyDB. The static query objects are
 * built once from the UserDataBase column constants. The save methods compile the session insert
 * and bind its parameters by position. get runs the session select and maps the first row into a
 * UserSession that carries this DAO, and remove deletes the session rows. newInstance hands out
 * one shared instance, created on its first call.
 */
package com.lanlevio.edrive.manager.user.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.globals.utils.TinyDB;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.EncryptionUtils;
import com.lanlevio.sql.Delete;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

public class UserDaoImpl implements UserDao{
    /**
     * Has no where clause, so remove clears every session row.
     */
    public static final Delete DELETE_ALL_USERSESSION = QueryBuilder.DELETE().from(UserDataBase.USER_SESSION_TABLE);
    /**
     * Its column order fixes the cursor positions that get looks up with indexOf; get maps eight
     * of these eighteen columns and skips shop name and every column after isRex.
     */
    public static final Select GET_USER_SESSION = QueryBuilder.SELECT(
            UserDataBase.USER_SESSION_ID,
            UserDataBase.USER_SESSION_NAME,
            UserDataBase.USER_SESSION_SURNAME,
            UserDataBase.USER_SESSION_TITLE,
            UserDataBase.USER_SESSION_SHOP_ID,
            UserDataBase.USER_SESSION_SHOP_NAME,
            UserDataBase.USER_SESSION_TOKEN,
            UserDataBase.USER_SESSION_LOGIN,
            UserDataBase.USER_SESSION_IS_REX,
            UserDataBase.USER_SESSION_FAMILY_CARD_NUMBER,
            UserDataBase.USER_SESSION_RED_LIST_FLAG,
            UserDataBase.USER_SESSION_PREGNANT_FLAG,
            UserDataBase.USER_SESSION_START_DATE_PREGNANCY,
            UserDataBase.USER_SESSION_END_DATE_PREGNANCY,
            UserDataBase.USER_SESSION_BIRTH_DATE,
            UserDataBase.USER_SESSION_SMS,
            UserDataBase.USER_SESSION_AUCHAN_NEWS,
            UserDataBase.USER_SESSION_PARTNER
            ).from(UserDataBase.USER_SESSION_TABLE);
    /**
     * Uses the REPLACE conflict mode. Its eighteen columns give the 1-based positions the save
     * methods bind: 1 is identifier, 5 shopId, 7 token, 8 the login column and 9 isRex.
     */
    private static final Insert SAVE_USER_SESSION = QueryBuilder.INSERT(Insert.Conflict.REPLACE,
            UserDataBase.USER_SESSION_ID,
            UserDataBase.USER_SESSION_NAME,
            UserDataBase.USER_SESSION_SURNAME,
            UserDataBase.USER_SESSION_TITLE,
            UserDataBase.USER_SESSION_SHOP_ID,
            UserDataBase.USER_SESSION_SHOP_NAME,
            UserDataBase.USER_SESSION_TOKEN,
            UserDataBase.USER_SESSION_LOGIN,
            UserDataBase.USER_SESSION_IS_REX,
            UserDataBase.USER_SESSION_FAMILY_CARD_NUMBER,
            UserDataBase.USER_SESSION_RED_LIST_FLAG,
            UserDataBase.USER_SESSION_PREGNANT_FLAG,
            UserDataBase.USER_SESSION_START_DATE_PREGNANCY,
            UserDataBase.USER_SESSION_END_DATE_PREGNANCY,
            UserDataBase.USER_SESSION_BIRTH_DATE,
            UserDataBase.USER_SESSION_SMS,
            UserDataBase.USER_SESSION_AUCHAN_NEWS,
            UserDataBase.USER_SESSION_PARTNER);

    private static final Insert SAVE_ALL_ADDRESSES = QueryBuilder.INSERT(Insert.Conflict.REPLACE,
            UserDataBase.ADDRESS_PHONE,
            UserDataBase.ADDRESS_SHOP_ID,
            UserDataBase.ADDRESS_ZIPCODE,
            UserDataBase.ADDRESS_ADDRESS1,
            UserDataBase.ADDRESS_ADDRESS2,
            UserDataBase.ADDRESS_ADDRESS_ID,
            UserDataBase.ADDRESS_CITY,
            UserDataBase.ADDRESS_STAIRS,
            UserDataBase.ADDRESS_DIGITALLOCK,
            UserDataBase.ADDRESS_INTERCOM,
            UserDataBase.ADDRESS_IS_MAIN,
            UserDataBase.ADDRESS_NAME,
            UserDataBase.ADDRESS_MOBILE);

    public static final Select GET_ALL_ADDRESSES = QueryBuilder.SELECT(
            UserDataBase.ADDRESS_PHONE,
            UserDataBase.ADDRESS_SHOP_ID,
            UserDataBase.ADDRESS_ZIPCODE,
            UserDataBase.ADDRESS_ADDRESS1,
            UserDataBase.ADDRESS_ADDRESS2,
            UserDataBase.ADDRESS_ADDRESS_ID,
            UserDataBase.ADDRESS_CITY,
            UserDataBase.ADDRESS_STAIRS,
            UserDataBase.ADDRESS_DIGITALLOCK,
            UserDataBase.ADDRESS_INTERCOM,
            UserDataBase.ADDRESS_IS_MAIN,
            UserDataBase.ADDRESS_NAME,
            UserDataBase.ADDRESS_MOBILE);

    public static final Select GET_MAIN_ADDRESS = QueryBuilder.SELECT(
            UserDataBase.ADDRESS_PHONE,
            UserDataBase.ADDRESS_SHOP_ID,
            UserDataBase.ADDRESS_ZIPCODE,
            UserDataBase.ADDRESS_ADDRESS1,
            UserDataBase.ADDRESS_ADDRESS2,
            UserDataBase.ADDRESS_ADDRESS_ID,
            UserDataBase.ADDRESS_CITY,
            UserDataBase.ADDRESS_STAIRS,
            UserDataBase.ADDRESS_DIGITALLOCK,
            UserDataBase.ADDRESS_INTERCOM,
            UserDataBase.ADDRESS_IS_MAIN,
            UserDataBase.ADDRESS_NAME,
            UserDataBase.ADDRESS_MOBILE).where(ExpBuilder.OP_EQUALS(ExpBuilder.c(UserDataBase.ADDRESS_IS_MAIN),
            ExpBuilder.l(1)));

    /**
     * Has no where clause, so it targets every row of the address table.
     */
    public static final Delete DELETE_ALL_ADDRESSES = QueryBuilder.DELETE().from(UserDataBase.ADDRESS_TABLE);

    /**
     * Created by newInstance on its first call; later calls return this same object and ignore the
     * context and DatabaseManager they pass.
     */
    private static UserDaoImpl instance;

    public static UserDaoImpl newInstance(Context context, DatabaseManager databaseManager) {
        if (instance == null)
            instance = new UserDaoImpl(context, databaseManager);
        return instance;
    }

    /**
     * Used in this class only to open TinyDB for the store mode, zip code, address id and email
     * entries.
     */
    Context context;
    protected DatabaseManager databaseManager;

    public UserDaoImpl(Context context, DatabaseManager databaseManager) {
        this.context = context;
        this.databaseManager = databaseManager;
    }

    /**
     * Binds only the first eight parameters, so isRex and the later columns take SQLite's default
     * of NULL for unbound parameters. Name, surname, title, shop name and login fall back to empty
     * strings, but id and token are bound as passed. Both must be non-null, because
     * SQLiteStatement.bindString throws IllegalArgumentException for null.
     */
    @Override
    public void save(final String id, final String name, final String surname, final String title, final int shopId, final String shopName, final String token, final String actionRefreshLogin) {
        // The insert is bound and executed inside the receiver callback that DatabaseManager calls
        // with the compiled statement; nothing is returned to the caller.
        this.databaseManager.compileStatement(SAVE_USER_SESSION.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                sqLiteStatement.bindString(1, id);
                sqLiteStatement.bindString(2, name != null ? name : "");
                sqLiteStatement.bindString(3, surname != null ? surname : "");
                sqLiteStatement.bindString(4, title != null ? title : "");
                sqLiteStatement.bindLong(5, shopId);
                sqLiteStatement.bindString(6, shopName != null ? shopName : "");
                // Stored as passed, while get runs this column through Blowfish decryption, so the
                // value written here has to be in the encrypted form get expects.
                sqLiteStatement.bindString(7, token);
                sqLiteStatement.bindString(8, actionRefreshLogin != null ? actionRefreshLogin : "");
                sqLiteStatement.execute();
            }
        });
    }

    /**
     * Every value passes through a null check, so any null becomes an empty string. Positions 10
     * to 17 are filled with empty strings and position 18, partner, is left unbound.
     */
    @Override
    public void save(final String id, final String name, final String surname, final String title, final int shopId, final String shopName, final String token, final String actionRefreshLogin, final String isRex) {
        this.databaseManager.compileStatement(SAVE_USER_SESSION.toString(), new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement sqLiteStatement) {
                sqLiteStatement.bindString(1, id != null ? id : "");
                sqLiteStatement.bindString(2, name != null ? name : "");
                sqLiteStatement.bindString(3, surname != null ? surname : "");
                sqLiteStatement.bindString(4, title != null ? title : "");
                sqLiteStatement.bindLong(5, shopId);
                sqLiteStatement.bindString(6, shopName != null ? shopName : "");
                sqLiteStatement.bindString(7, token != null ? token : "");
                sqLiteStatement.bindString(8, actionRefreshLogin != null ? actionRefreshLogin : "");
                sqLiteStatement.bindString(9, isRex != null ? isRex : "");
                // Positions 10 to 17 (family card number through the column before partner) always
                // receive empty strings here, so this method never stores data in them.
                sqLiteStatement.bindString(10, "");
                sqLiteStatement.bindString(11, "");
                sqLiteStatement.bindString(12, "");
                sqLiteStatement.bindString(13, "");
                sqLiteStatement.bindString(14, "");
                sqLiteStatement.bindString(15, "");
                sqLiteStatement.bindString(16, "");
                sqLiteStatement.bindString(17, "");
                sqLiteStatement.execute();
            }
        });
    }

    /**
     * The writer always builds a session with this DAO attached. When the cursor is null or the
     * table is empty, that session's fields stay null with shopID 0, so callers should test
     * isLogged rather than compare with null.
     */
    @Override
    public UserSession get() {
         UserSession userSession = this.databaseManager.execSQL(new SqlWriter<UserSession>() {
            @Override
            public UserSession execute(SqlExecutor sqlExecutor) {
                UserSession session = new UserSession(UserDaoImpl.this);
                // Only the first row is mapped; any further rows in the table are ignored.
                Cursor cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_USER_SESSION.toString());
                if (cursor != null && cursor.moveToFirst()) {
                    // indexOf gives each column's position within GET_USER_SESSION, which keeps
                    // these lookups in step with the select's column order.
                    session.setID(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_ID)));
                    session.setName(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_NAME)));
                    session.setSurname(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_SURNAME)));
                    session.setTitle(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_TITLE)));
                    session.setShopID(cursor.getInt(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_SHOP_ID)));
                    // The token is decrypted before it reaches the session, so getToken and
                    // getWsToken hand out the decrypted value.
                    session.setToken(EncryptionUtils.decryptBlowfish(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_TOKEN)), "DATABASE_KEY_PLACEHOLDER"));
                    session.setLogin(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_LOGIN)));
                    session.setIsRex(cursor.getString(GET_USER_SESSION.indexOf(UserDataBase.USER_SESSION_IS_REX)));
                }
                return session;
            }
        });
        return userSession;
    }

    /**
     * Deletes only the session rows; the TinyDB entries for store mode, zip code, address id and
     * email are left in place.
     */
    @Override
    public void remove() {
        this.databaseManager.execSQL(new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                sqlExecutor.execSQL(DELETE_ALL_USERSESSION.toString());
                return null;
            }
        });
    }


    /**
     * type must be non-null because its toString is called; getStoreMode maps back only the texts
     * REX and LAD, so any other string saved here reads back as null.
     */
    @Override
    public void saveStoreMode(UserManager.StoreMode type) {

        TinyDB tinyDBObject = new TinyDB(context);

        tinyDBObject.putString("USER.STORE_MODE",type.toString());
    }

    @Override
    public UserManager.StoreMode getStoreMode() {
        TinyDB tinyDBObject = new TinyDB(context);
        String storeMode = tinyDBObject.getString("USER.STORE_MODE");
        // Any text other than REX or LAD falls through the switch to the null return below.
        switch (storeMode){
            case "REX":
                return UserManager.StoreMode.REX;
            case "LAD":
                return UserManager.StoreMode.LAD;
        }
        return null;
    }

    /**
     * Zip code, address id and email each sit under their own USER.* key in TinyDB, separate from
     * the session table, so remove does not clear them.
     */
    @Override
    public void saveZipCode(String zipcode) {
        TinyDB tinyDBObject = new TinyDB(context);
        tinyDBObject.putString("USER.ZIPCODE", zipcode);
    }

    @Override
    public String getZipCode() {
        TinyDB tinyDBObject = new TinyDB(context);
        return tinyDBObject.getString("USER.ZIPCODE");
    }

    @Override
    public void saveAddressId(String addressId) {
        TinyDB tinyDBObject = new TinyDB(context);
        tinyDBObject.putString("USER.ADDRESS_ID", addressId);
    }


    @Override
    public void saveUserEmail(String userEmail) {
        TinyDB tinyDBObject = new TinyDB(context);
        tinyDBObject.putString("USER.USER_EMAIL", userEmail);
    }
    @Override
    public String getAddressId() {
        TinyDB tinyDBObject = new TinyDB(context);
        return tinyDBObject.getString("USER.ADDRESS_ID");
    }
    @Override
    public String getUserEmail() {
        TinyDB tinyDBObject = new TinyDB(context);
        return tinyDBObject.getString("USER.USER_EMAIL");
    }
}
